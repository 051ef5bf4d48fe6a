package com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities

import android.app.Activity
import android.content.Intent
import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.custom_navigation.idleUntil
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (the replacement server answers on other threads) until the activity starts another. */
fun nextStarted(activity: Activity): Intent {
    var next: Intent? = null
    idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
    return next!!
}
