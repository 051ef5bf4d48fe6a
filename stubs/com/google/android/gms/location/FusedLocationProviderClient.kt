// Stand-in for Google Play services' FusedLocationProviderClient, which needs the Play services app: it hands on to
// android.location.LocationManager (GPS and network providers), giving the last known fix first.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper

@SuppressLint("MissingPermission")
class FusedLocationProviderClient(context: Context) {
    private val manager = context.getSystemService(LocationManager::class.java)
    private val listeners = HashMap<LocationCallback, LocationListener>()

    fun requestLocationUpdates(request: LocationRequest?, callback: LocationCallback, looper: Looper?) {
        removeLocationUpdates(callback)
        val listener = LocationListener { callback.onLocationResult(LocationResult(listOf(it))) }
        listeners[callback] = listener
        val loop = looper ?: Looper.getMainLooper()
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).filter { manager.isProviderEnabled(it) }
        providers.forEach { manager.requestLocationUpdates(it, request?.interval ?: 0L, 0f, listener, loop) }
        providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull(Location::getTime)?.let { last ->
            Handler(loop).post { if (listeners[callback] === listener) listener.onLocationChanged(last) }
        }
    }

    fun removeLocationUpdates(callback: LocationCallback?) {
        listeners.remove(callback)?.let { manager.removeUpdates(it) }
    }
}
