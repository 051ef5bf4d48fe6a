package prefs

import android.content.SharedPreferences

/** The app's "LiveGps" preferences, opened once by whoever needs them first. */
object SharedPrefsHolder {
    @JvmField
    var spf: SharedPreferences? = null
}
