// Stand-in for the Mapbox gestures library's move detector (not served here): the type that move listeners receive.
package com.mapbox.android.gestures

class MoveGestureDetector
