// Stand-in for Google Play services' LocationServices, which needs the Play services app: the fused client and the
// settings check both hand on to android.location.LocationManager.
package com.google.android.gms.location

import android.content.Context
import com.google.android.gms.common.api.Api

object LocationServices {
    @JvmField
    val API = Api("LocationServices.API")

    @JvmField
    val SettingsApi = SettingsApi()

    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}
