package app.reader

import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import app.repo.login
import app.repo.register
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** 段评 and 章评 inside the reader, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ReaderCommentsTest : ReaderTestBase() {
    private fun signIn(name: String) = runBlocking {
        register(name, "pw", "$name@example.invalid")
        login(name, "pw")
    }

    /** Opens 青石巷的灯 chapter 1 with its controls and clicks [button] there. */
    private fun openChapterAnd(button: String) {
        open("reader/qingshi-lane/qs-1")
        waitForText("傍晚的风从巷口吹进来", substring = true)
        rule.onRoot().performTouchInput { click(center) }
        waitForText(button)
        rule.onNodeWithText(button).performClick()
    }

    /** Waits idling the main looper in between: the view-model coroutines resume there after their I/O. */
    private fun waitToast(text: String) {
        repeat(150) {
            rule.waitForIdle()
            if (ShadowToast.getTextOfLatestToast() == text) return
            Thread.sleep(100)
        }
        throw AssertionError("no toast $text (last: ${ShadowToast.getTextOfLatestToast()})")
    }

    private fun typeAndSend(tag: String, text: String) {
        rule.onNodeWithTag(tag).performTextInput(text)
        rule.onNodeWithText("发送").performClick()
    }

    @Test
    fun paragraphCommentIsPostedCountedLikedAndAnswered() {
        signIn("读者庚")
        openChapterAnd("段评 ›")
        waitForText("段评 0 ›")
        rule.onNodeWithTag("paragraph-1").performClick()
        waitForText("发表段评")
        typeAndSend("paragraph-input", "铜灯写得真好")
        // The thread and the paragraph's count show the new comment once the chapter's 段评 reload.
        waitForText("读者庚：铜灯写得真好")
        rule.onNode(hasText("段评 1 ›")).assertExists()
        // Like: +1 at once.
        rule.onNodeWithText("赞 0").performClick()
        waitForText("赞 1")
        rule.onNodeWithText("回复").performClick()
        waitForText("回复 读者庚")
        typeAndSend("paragraph-input", "同感")
        waitForText("读者庚 回复 读者庚：同感")
        // A reply to that reply stands in the thread too.
        rule.onAllNodesWithText("回复")[1].performClick()
        typeAndSend("paragraph-input", "我也是")
        waitForText("读者庚 回复 读者庚：我也是")
        // 举报 sends the report and hides the reported reply from this reader's thread.
        rule.onAllNodesWithText("举报")[1].performClick()
        rule.waitUntil(15_000) { rule.onAllNodesWithText("读者庚 回复 读者庚：同感").fetchSemanticsNodes().isEmpty() }
        // The book-wide list (全部段评 ›) shows the comment under its chapter.
        rule.onAllNodesWithText("关闭").onLast().performClick()
        rule.onNodeWithText("全部段评 ›").performClick()
        waitForText("第一章 巷口")
        waitForText("铜灯写得真好")
    }

    /** The 章评 sheet's input bar (the reader has no other text field while it is open). */
    private fun sendInSheet(text: String) {
        rule.onNode(hasSetTextAction()).performTextInput(text)
        rule.onNodeWithText("发送").performClick()
    }

    /** 章评 ›: the chapter's 章评 sheet lists what its input bar posts, with the count, and 赞 counts at once. */
    @Test
    fun chapterCommentsArePostedListedAndLiked() {
        signIn("读者辛")
        openChapterAnd("章评 ›")
        waitForText("章评（0）")
        sendInSheet("这一章很安静")
        waitForText("读者辛：这一章很安静")
        sendInSheet("铜灯还亮着")
        waitForText("章评（2）")
        rule.onNode(hasText("读者辛：铜灯还亮着")).assertExists()
        rule.onAllNodesWithText("赞 0")[0].performClick()
        waitForText("赞 1")
    }

    @Test
    fun aGuestIsRefusedA章评() {
        openChapterAnd("章评 ›")
        waitForText("章评（0）")
        sendInSheet("游客的章评")
        waitToast("请先登录后再评论")
        // Neither listed nor left in the field.
        rule.onNode(hasText("游客的章评", substring = true)).assertDoesNotExist()
        rule.onNode(hasText("章评（0）")).assertExists()
    }
}
