// Stand-in for Google Play services' internal fused location client class, which the app names directly: the fused
// client stand-in (see com.google.android.gms.location.FusedLocationProviderClient).
package com.google.android.gms.internal.location

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient

class zzbp(context: Context) : FusedLocationProviderClient(context)
