package androidx.activity

import com.fenberia.liveearthview.mapsnavigation.gpsfinder.new_code.activities.FirstActivity

/** Posted steps of the app's screens; case 6: the splash step after the splash delay. */
class NextScreenRunnable(private val activity: ComponentActivity, private val case: Int) : Runnable {
    override fun run() {
        when (case) {
            6 -> (activity as FirstActivity).moveToNextActivity()
        }
    }
}
