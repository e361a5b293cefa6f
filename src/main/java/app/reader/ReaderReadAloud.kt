package app.reader

import android.content.Context
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import java.util.Locale

/**
 * Read aloud: speaks the open chapter sentence by sentence (split after 。！？!?；; and line
 * ends) at the speech-rate setting, marks the spoken range, goes on into the next chapter and
 * stops on 停止听书. Engine callbacks come back on [handler] (the main thread).
 */
internal class ReadAloud(private val context: Context, private val handler: Handler, private val viewModel: ReaderViewModel) {
    val speaking = mutableStateOf(false)
    val spoken = mutableStateOf<IntRange?>(null)
    private var tts: TextToSpeech? = null
    private var ready = false
    private var text = ""
    private var sentences = emptyList<IntRange>()
    private var index = 0
    private var rate = 1f
    private var waitingForNextChapter = false

    /** Reads from the sentence holding [position] (the first one when none holds it, as updateSegments does). */
    fun start(chapterText: String, speechRate: Float, position: Int = 0) {
        speaking.value = true
        rate = speechRate
        setText(chapterText)
        index = sentences.indexOfFirst { position in it }.coerceAtLeast(0)
        val engine = tts
        if (engine == null) {
            tts = TextToSpeech(context) { status ->
                ready = status == TextToSpeech.SUCCESS
                if (ready) handler.post { speakCurrent() }
            }.apply {
                language = Locale.SIMPLIFIED_CHINESE
                setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                    override fun onStart(utteranceId: String?) = Unit
                    override fun onDone(utteranceId: String?) { handler.post { next() } }
                    @Deprecated("Deprecated in Java")
                    override fun onError(utteranceId: String?) { handler.post { next() } }
                })
            }
        } else if (ready) {
            speakCurrent()
        }
    }

    /** A new chapter opened: read on from its start when the last one was read to its end. */
    fun chapterOpened(chapterText: String) {
        if (!speaking.value || !waitingForNextChapter || chapterText.isEmpty()) return
        waitingForNextChapter = false
        setText(chapterText)
        speakCurrent()
    }

    fun stop() {
        speaking.value = false
        spoken.value = null
        waitingForNextChapter = false
        tts?.stop()
    }

    fun shutdown() {
        tts?.shutdown()
        tts = null
    }

    private fun setText(chapterText: String) {
        text = chapterText
        // The first commit's split (ReaderSpeechContent.splitSentences), as ranges with the end inclusive.
        sentences = ReaderSpeechContent.splitSentences(chapterText).map { it.start until it.end }
        index = 0
    }

    private fun next() {
        if (!speaking.value) return
        index++
        if (index < sentences.size) {
            speakCurrent()
        } else {
            spoken.value = null
            waitingForNextChapter = true
            viewModel.openNextChapter()
            // In continuous scroll a loaded next chapter is only selected (scrolled to): make it the current one,
            // as ClipboardPasteAction does, so that reading goes on there.
            viewModel.uiState.value.let { s -> if (s.isContinuous) s.selectedId?.takeIf { id -> id != s.chapterId && s.chapters.any { it.id == id } }?.let(viewModel::setCurrentChapter) }
        }
    }

    private fun speakCurrent() {
        val engine = tts ?: return
        val range = sentences.getOrNull(index) ?: return
        spoken.value = range
        engine.setSpeechRate(rate)
        engine.speak(text.substring(range.first, range.last + 1), TextToSpeech.QUEUE_FLUSH, null, "sentence-$index")
    }
}

/**
 * 听书 as ClipboardPasteAction kind 0 starts it: the text toolbar's copy runs first, then reading
 * starts at the clipboard text's place (trimmed; in continuous scroll the first loaded chapter
 * holding it, else the open chapter, at 0 where it is absent) after making that chapter current;
 * with an empty clipboard at the open chapter's start. The toolbar is hidden on every path.
 */
internal fun ReadAloud.startAtClipboardText(context: Context, controller: ToolbarController, viewModel: ReaderViewModel, state: ReaderUiState) {
    controller.startCallback?.invoke()
    val clipboard = context.getSystemService("clipboard") as? android.content.ClipboardManager
    val clipText = clipboard?.primaryClip?.getItemAt(0)?.text?.toString().orEmpty().trim()
    val rate = state.settings.ttsRate
    if (clipText.isBlank()) {
        val text = viewModel.getCurrentTitle()
        if (text.isBlank()) speaking.value = false else start(text, rate)
    } else {
        val match = state.chapters.takeIf { state.isContinuous }.orEmpty()
            .firstNotNullOfOrNull { c -> c.text.indexOf(clipText).takeIf { it >= 0 }?.let { Triple(c.id, it, c.text) } }
            ?: viewModel.getCurrentTitle().let { Triple(state.chapterId, it.indexOf(clipText).coerceAtLeast(0), it) }
        viewModel.setCurrentChapter(match.first)
        start(match.third, rate, match.second)
    }
    controller.hide()
}

@Composable
internal fun rememberReadAloud(context: Context, handler: Handler, viewModel: ReaderViewModel, uiState: State<ReaderUiState>): ReadAloud {
    val readAloud = remember { ReadAloud(context, handler, viewModel) }
    DisposableEffect(readAloud) { onDispose { readAloud.shutdown() } }
    LaunchedEffect(uiState.value.chapterId, uiState.value.content) { readAloud.chapterOpened(viewModel.getCurrentTitle()) }
    return readAloud
}
