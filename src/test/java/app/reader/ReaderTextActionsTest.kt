/*
 * Drives chapter 1 of the reader through its text actions in Compose UI tests: selection in 划词标注
 * mode with copy, highlight and note, annotation sync from the server, sharing, and read-aloud on
 * Robolectric's TextToSpeech shadow. The helpers build on each other: openChapter1 waits for the
 * chapter text, select adds the toolbar tap, the mode toggle and a semantics selection, and
 * selectAndPress presses one action-bar button. Highlights are read back from the AnnotatedString
 * spans of the text nodes. Read-aloud progress is read from the shadow engine's spoken list,
 * polled while the main looper is idled by hand.
 */
package app.reader

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.longClick
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextRange
import annotation.AnnotationDto
import annotation.AnnotationPushBody
import app.input.AppHolder
import app.repo.login
import app.repo.register
import app.ui.content.MainScreens
import com.telvanix.reader.data.api.BackendClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Native graphics mode gives text real layout metrics, which the long-press test needs to find a
 * character's bounding box.
 */
@OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderTextActionsTest : ReaderTestBase() {
    private fun openChapter1() {
        open("reader/qingshi-lane/qs-1")
        // The wait is on a substring of the chapter's first sentence, so it passes once the
        // chapter text is composed, whatever the node's full text.
        waitForText("傍晚的风从巷口", substring = true)
    }

    /** Opens chapter 1, turns on 划词标注 and selects [range] of the chapter text. */
    private fun select(range: TextRange) {
        openChapter1()
        // A tap at the screen's center comes before the 划词标注 button is looked up by its content
        // description; the same tap precedes each reader toolbar action in this class.
        rule.onRoot().performTouchInput { click(center) }
        rule.onNodeWithContentDescription("划词标注").performClick()
        // onNode needs exactly one node offering SetSelection, so the test fails if several do;
        // the action gets start, end and true for relativeToOriginalText.
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetSelection)).performSemanticsAction(SemanticsActions.SetSelection) {
            it(range.start, range.end, true)
        }
        rule.waitForIdle()
    }

    /** Selects "傍晚的风" (2..6) and presses [button] of the selection's action bar. */
    private fun selectAndPress(button: String) {
        // Offsets 2..6 cover the four characters 傍晚的风, the same range the highlight and note tests
        // later expect to see drawn.
        select(TextRange(2, 6))
        rule.onNodeWithText(button).performClick()
    }

    /**
     * Each text node containing 傍晚的风 contributes the ranges of its span styles whose background
     * alpha is above zero; a span with no background (alpha 0) is left out, so TextRange(2, 6)
     * appears only while that passage is painted.
     */
    private fun highlightedRanges(): List<TextRange> = rule.onAllNodes(hasText("傍晚的风", substring = true)).fetchSemanticsNodes()
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
        .flatMap { text -> text.spanStyles.filter { it.item.background.alpha > 0f }.map { TextRange(it.start, it.end) } }

    /** The share result is toasted on the main looper, which the test runs by hand. */
    private fun latestToast(): String? {
        // Idling runs the posted toast first, so null means no toast has been shown yet; callers
        // poll this inside waitUntil.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun copyPutsTheSelectionOnTheClipboard() {
        selectAndPress("复制")
        val clipboard = AppHolder.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("傍晚的风", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun highlightIsKeptAfterReopeningAndOnTheServer() {
        selectAndPress("高亮")
        // Polled through the real API: the highlight has reached the server once any annotation of
        // the book quotes 傍晚的风.
        rule.waitUntil(10_000) { runBlocking { BackendClient.api.getAnnotations("qingshi-lane").items }.any { it.quotedText == "傍晚的风" } }
        // Leaving and reopening the chapter makes the check below depend on a fresh load of the
        // chapter, not on the span drawn right after the button press.
        rule.runOnUiThread { MainScreens.navController!!.popBackStack() }
        openChapter1()
        rule.waitUntil(10_000) { TextRange(2, 6) in highlightedRanges() }
    }

    @Test
    fun noteIsSavedAndDrawn() {
        selectAndPress("笔记")
        rule.onAllNodes(hasSetTextAction()).onLast().performTextInput("桂花的味道")
        rule.onNodeWithText("保存").performClick()
        // out of 划词标注 the noted passage is drawn marked
        rule.onNodeWithContentDescription("划词标注").performClick()
        // The note is drawn over the same range 2..6 as the selection once mark mode is off.
        rule.waitUntil(10_000) { TextRange(2, 6) in highlightedRanges() }
    }

    /** In continuous scroll, where each loaded chapter draws its own highlights. */
    @Test
    fun annotationAddedOnTheServerAppearsAfterSync() {
        settings { it.copy(continuousScroll = true, pageMode = 0) }
        runBlocking {
            // The annotation is pushed before the chapter opens, so the reader can only learn of
            // it from the server, keyed by book qingshi-lane and chapter qs-1.
            BackendClient.api.pushAnnotations(AnnotationPushBody(listOf(AnnotationDto(
                clientId = "srv-1", bookId = "qingshi-lane", chapterId = "qs-1", type = "highlight", startOffset = 2,
                endOffset = 6, quotedText = "傍晚的风", updatedAt = 1L,
            ))))
        }
        openChapter1()
        rule.waitUntil(10_000) { TextRange(2, 6) in highlightedRanges() }
    }

    /** A highlight changed on another device: its newer server copy replaces the one kept here at the next sync. */
    @Test
    fun annotationChangedOnTheServerReplacesTheOlderLocalCopy() {
        settings { it.copy(continuousScroll = true, pageMode = 0) }
        // Both pushes use clientId srv-2, so the second (updatedAt 2) is a newer copy of the first
        // (updatedAt 1), not a separate annotation.
        fun push(start: Int, end: Int, quote: String, at: Long) = runBlocking {
            BackendClient.api.pushAnnotations(AnnotationPushBody(listOf(AnnotationDto(
                clientId = "srv-2", bookId = "qingshi-lane", chapterId = "qs-1", type = "highlight", startOffset = start,
                endOffset = end, quotedText = quote, updatedAt = at,
            ))))
        }
        // Ranges line up with their quotes: 吹进 is 9..11 (2 characters) and 从巷口 is 6..9 (3
        // characters), continuing on from 傍晚的风 at 2..6.
        push(9, 11, "吹进", 1L)
        openChapter1()
        rule.waitUntil(10_000) { TextRange(9, 11) in highlightedRanges() }
        push(6, 9, "从巷口", 2L)
        rule.runOnUiThread { MainScreens.navController!!.popBackStack() }
        openChapter1()
        rule.waitUntil(10_000) { TextRange(6, 9) in highlightedRanges() }
    }

    @Test
    fun shareFailsAsGuestAndPostsWhenSignedIn() {
        openChapter1()
        rule.onRoot().performTouchInput { click(center) }
        rule.onNodeWithText("分享").performClick()
        waitForText("分享到书友圈")
        // The share preview carries the book title in 《》 followed by a newline; the match is a
        // substring.
        rule.onNodeWithText("《青石巷的灯》\n", substring = true).assertExists()
        // Two nodes read 分享, the toolbar button and the sheet's send button; the last one is the
        // sheet's.
        rule.onAllNodesWithText("分享").onLast().performClick()
        rule.waitUntil(10_000) { latestToast() != null }
        // a guest is refused with the server's text
        assertEquals("请先登录", latestToast())
        runBlocking { register("读者乙", "pw", "b@example.invalid"); login("读者乙", "pw") }
        rule.onAllNodesWithText("分享").onLast().performClick()
        rule.waitUntil(10_000) { latestToast() == "已分享到书友圈" }
        // A plain GET on /api/posts at BackendClient.baseUrl checks that the post includes the
        // selected quote.
        assertTrue(java.net.URL(BackendClient.baseUrl + "/api/posts").readText().contains("傍晚的风"))
    }

    @Test
    fun readAloudSpeaksSentenceBySentenceIntoTheNextChapterAndStops() {
        // Waits until the second chapter's first sentence is spoken, then checks that chapter 1's
        // three sentences came first, in order.
        val tts = startReadAloud("第二天一早，隔壁的陈婆婆端来一碗豆浆。")
        assertEquals(
            listOf("傍晚的风从巷口吹进来，带着一点桂花的味道。", "阿远把工具箱放在门槛上，抬头看那盏挂了二十年的铜灯。", "灯罩上落满了灰，灯芯却还亮着，像是在等什么人回来。"),
            tts.spokenTextList.take(3),
        )
        // past the book's last sentence reading stops
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); tts.isStopped }
    }

    @Test
    fun readAloudInContinuousScrollSpeaksTheChapterOnScreen() {
        settings { it.copy(continuousScroll = true, pageMode = 0) }
        // With continuousScroll on and pageMode 0, speech starts at the first sentence of chapter
        // 1.
        assertEquals("傍晚的风从巷口吹进来，带着一点桂花的味道。", startReadAloud().spokenTextList.first())
    }

    /** A second tap on the toggle stops reading. */
    @Test
    fun readAloudToggleStopsReading() {
        openChapter1()
        rule.onRoot().performTouchInput { click(center) }
        // An engine that never reports an utterance done keeps reading on the first sentence.
        val engine = ShadowTextToSpeech.getLastTextToSpeechInstance()
        engine.setOnUtteranceProgressListener(null)
        rule.onNodeWithContentDescription("听书").performClick()
        rule.onNodeWithContentDescription("停止听书").performClick()
        // Exactly one sentence was spoken before the second tap stopped the engine.
        assertEquals(listOf("傍晚的风从巷口吹进来，带着一点桂花的味道。"), shadowOf(engine).spokenTextList)
        assertTrue(shadowOf(engine).isStopped)
        rule.onNodeWithContentDescription("听书").assertExists()
    }

    /** The selection toolbar's 听书 (its third button) copies the selection and starts at its sentence. */
    @Test
    @Config(shadows = [ShadowNoMagnifier::class])
    fun readAloudFromTheSelectionToolbarStartsAtTheSelectedSentence() {
        openChapter1()
        val text = rule.onNodeWithText("灯罩上落满了灰", substring = true)
        val layouts = mutableListOf<TextLayoutResult>()
        text.performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        // The layout result gives the position of 罩 within the node's text; the center of its box
        // is the long-press point.
        val box = layouts.first().getBoundingBox(layouts.first().layoutInput.text.indexOf('罩'))
        // The long press selects text in the third sentence and opens the selection toolbar, which
        // needs ShadowNoMagnifier.
        text.performTouchInput { longClick(box.center) }
        rule.waitForIdle()
        // SelectionMenu's four buttons (their labels are hidden): copy, select all, read aloud, quote.
        rule.onAllNodes(hasClickAction() and hasText(""))[2].performClick()
        // speechStarted is called directly, since 听书 came from the selection toolbar, not the
        // reader's toggle.
        val tts = speechStarted()
        assertEquals("灯罩上落满了灰，灯芯却还亮着，像是在等什么人回来。", tts.spokenTextList.first())
    }

    /** Opens chapter 1, starts 听书 and waits until [until] (else any sentence) was spoken. */
    private fun startReadAloud(until: String? = null): ShadowTextToSpeech {
        openChapter1()
        rule.onRoot().performTouchInput { click(center) }
        rule.onNodeWithContentDescription("听书").performClick()
        return speechStarted(until)
    }

    /**
     * Shared by startReadAloud and the toolbar test: it initialises the latest engine with SUCCESS
     * on the UI thread, then polls for up to 20 s, idling the main looper each time, until the
     * list is non-empty or contains [until].
     */
    private fun speechStarted(until: String? = null): ShadowTextToSpeech {
        // The shadow engine is started by hand; it then reports each utterance done, so reading goes on.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        rule.runOnUiThread { tts.onInitListener.onInit(TextToSpeech.SUCCESS) }
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); if (until == null) tts.spokenTextList.isNotEmpty() else until in tts.spokenTextList }
        return tts
    }

    @Test
    fun markModeIsRefusedOutsideTheSingleChapterScrollLayout() {
        // With pageMode 1, pressing 划词标注 shows a refusal toast instead of entering mark mode; only
        // the toast's prefix is compared.
        settings { it.copy(pageMode = 1) }
        openChapter1()
        rule.onRoot().performTouchInput { click(center) }
        rule.onNodeWithContentDescription("划词标注").performClick()
        assertTrue(latestToast()!!.startsWith("划词标注需在「单章滚动」阅读模式使用"))
    }
}

/** Robolectric's Magnifier has no surface to destroy; a long press on text shows and dismisses one. */
@Implements(android.widget.Magnifier::class)
class ShadowNoMagnifier {
    @Implementation
    protected fun show(x: Float, y: Float, magnifierX: Float, magnifierY: Float) = Unit

    @Implementation
    protected fun dismiss() = Unit

    @Implementation
    protected fun update() = Unit
}
