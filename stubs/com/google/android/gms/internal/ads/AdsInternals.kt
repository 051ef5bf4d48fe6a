// Stand-ins for the Google Mobile Ads SDK's internal names that the splash calls while it starts the SDK (the ads SDK
// is not run here): flags read false, executors run tasks on the calling thread, logging goes to Logcat.
package com.google.android.gms.internal.ads

import android.content.Context
import android.util.Log
import java.util.concurrent.Executor

object zzbjj {
    @JvmField
    val zzjm = Any()

    @JvmStatic
    fun zzc(context: Context) {}
}

object zzbkx {
    class Flag(private val value: Any) {
        fun zze(): Any = value
    }

    @JvmField
    val zza = Flag(false)

    @JvmField
    val zzb = Flag(false)
}

class zzbvq

object zzchd {
    @JvmField
    val zza: Executor = Executor { it.run() }

    @JvmField
    val zzb: Executor = Executor { it.run() }
}

object zzcho {
    @JvmStatic
    fun zze(message: String) {
        Log.i("Ads", message)
    }

    @JvmStatic
    fun zzk(message: String, e: Throwable) {
        Log.w("Ads", message, e)
    }
}
