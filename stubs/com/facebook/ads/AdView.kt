// Stand-in for Meta Audience Network's banner view (an ad service): an empty view that never shows an ad.
package com.facebook.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context)
