package callbacks

import android.speech.tts.TextToSpeech
import android.util.Log

/** The text-to-speech engine's start: a started engine gets onStarted (its settings), one that fails to start is logged, and nothing is spoken. */
class TtsInitListener(private val onStarted: () -> Unit) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        if (status != TextToSpeech.SUCCESS) Log.e("TtsInitListener", "TextToSpeech failed to start: $status") else onStarted()
    }
}
