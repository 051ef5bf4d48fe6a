// Stand-in for Google Mobile Ads' banner view (play-services-ads), which needs the Play services app: an empty
// view that never shows an ad.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context)
