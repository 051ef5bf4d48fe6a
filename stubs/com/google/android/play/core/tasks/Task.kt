// Stand-in for Play Core's task result (Play Core needs the Play Store app, which these machines lack): a finished
// task that calls its listeners on the main thread.
package com.google.android.play.core.tasks

import android.os.Handler
import android.os.Looper

class Task<T> internal constructor(private val value: T?, private val error: Exception?) {
    val isSuccessful get() = error == null

    val result: T get() = value ?: throw IllegalStateException(error)

    fun addOnSuccessListener(listener: (T) -> Unit): Task<T> {
        if (value != null) Handler(Looper.getMainLooper()).post { listener(value) }
        return this
    }

    fun addOnCompleteListener(listener: (Task<T>) -> Unit): Task<T> {
        Handler(Looper.getMainLooper()).post { listener(this) }
        return this
    }

    companion object {
        internal fun <T> of(value: T) = Task(value, null)
        internal fun <T> failed(error: Exception) = Task<T>(null, error)
    }
}
