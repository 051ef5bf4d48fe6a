package com.mapbox.maps

import callbacks.TurnByTurnStyleLoadedCallback
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.TurnByTurnNavigationActivity

/** Style-loaded handlers of the app. 3: turn-by-turn's re-centred map, the camera goes to the current location. */
class RecenterStyleLoadedCallback(private val activity: TurnByTurnNavigationActivity, private val case: Int) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        when (case) {
            3 -> TurnByTurnStyleLoadedCallback(activity, 0).onStyleLoaded(style)
        }
    }
}
