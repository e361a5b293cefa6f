/*
 * Builds the setup step of a disposable effect. It creates a TextToSpeech engine and attaches a
 * progress listener that reports into the given states and the view model. It then publishes the
 * engine in ttsState and returns a disposer that holds both. Each invocation creates a new engine.
 */
package app.reader

import android.content.Context
import android.os.Handler
import android.speech.tts.TextToSpeech
import compose.DisposableEffectScope
import compose.MutableState
import ui.TextToSpeechDisposer
import java.util.Locale

class TtsDisposableEffect(
    val context: Context,
    val ttsState: MutableState<TextToSpeech?>,
    val handler: Handler,
    val speakingState: MutableState<*>,
    val utteranceState: MutableState<*>,
    val viewModel: ChapterViewModel,
    val progressState: MutableState<*>,
    val completionState: MutableState<*>,
) : (DisposableEffectScope) -> TextToSpeechDisposer {
    override fun invoke(scope: DisposableEffectScope): TextToSpeechDisposer {
        // lateinit lets the init callback refer to the engine that the constructor is still
        // returning; the language is set only if initialisation succeeds.
        lateinit var tts: TextToSpeech
        tts = TextToSpeech(context.applicationContext) { status ->
            if (status == TextToSpeech.SUCCESS) {
                tts.setLanguage(Locale.SIMPLIFIED_CHINESE)
            }
        }.apply {
            setOnUtteranceProgressListener(
                SpeechProgressListener(
                    handler,
                    speakingState,
                    ttsState,
                    utteranceState,
                    viewModel,
                    progressState,
                    completionState
                )
            )
        }
        ttsState.value = tts

        return TextToSpeechDisposer(tts, ttsState)
    }
}
