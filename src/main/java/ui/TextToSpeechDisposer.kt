// Own class missing from the first commit: the DisposableEffect result TtsDisposableEffect returns; on dispose it stops and shuts the engine down and clears the state, as ReaderSpeechContent's read-aloud effect does.
package ui

import android.speech.tts.TextToSpeech
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class TextToSpeechDisposer(private val tts: TextToSpeech, private val ttsState: MutableState<TextToSpeech?>) : DisposableEffectResult {
    override fun dispose() {
        tts.stop()
        tts.shutdown()
        // Cleared so that no caller uses a shut-down engine.
        ttsState.value = null
    }
}
