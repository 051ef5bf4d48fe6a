// Stand-in for Google Play services' PendingResult, ResultCallback and Status: a result handed to its callback on the
// main looper; a status that needs the user resolves by opening the system screen that fixes it.
package com.google.android.gms.common.api

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper

fun interface ResultCallback<R> {
    fun onResult(result: R)
}

class PendingResult<R>(private val compute: () -> R) {
    fun setResultCallback(callback: ResultCallback<in R>) {
        Handler(Looper.getMainLooper()).post { callback.onResult(compute()) }
    }
}

class Status(val statusCode: Int, private val resolution: Intent? = null) {
    fun startResolutionForResult(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(resolution ?: return, requestCode)
    }
}
