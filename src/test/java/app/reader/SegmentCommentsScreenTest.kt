/*
 * UI tests for the segment comment list and its reply threads, run against comments posted
 * straight to the server through BackendCalls. openThread opens the book's list, waits for the
 * seeded comment and taps it to enter its thread; send passes the thread's input tag, the text and
 * 发送 to typeAndClick. Outcomes are read from toasts and from the listed text.
 */
package app.reader

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import app.input.AppHolder
import app.reader.detail.StubAppTest
import app.remote.BackendCalls
import app.settings.AppSettingsRepository
import app.settings.ChapterInfo
import app.settings.appSettingsStore
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SegmentCommentsScreenTest : StubAppTest("segment-list") {
    private fun shown(text: String) = waitFor(text) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** A paragraph comment on chapter qs-1, posted straight to the server by a signed-in reader. */
    private fun postParagraphComment() = runBlocking {
        // The author name is the one signIn stored, so the comment is posted under the signed-in
        // reader.
        val name = AppSettingsRepository(AppHolder.app).getUserName()
        BackendCalls.postSegmentComment("qingshi-lane", "qs-1", name, 1, null, null, "阿远把工具箱放在门槛上", "这一段好有画面")
    }

    private fun openThread() {
        open("segment-comments/qingshi-lane")
        waitText("第一章 巷口")
        waitText("这一段好有画面")
        rule.onNodeWithText("这一段好有画面").performClick()
        shown("发表段评")
    }

    private fun send(text: String) {
        typeAndClick("segment-input", text, "发送")
    }

    @Test
    fun listShowsEachCommentsChapterAndAThreadTakesAReply() {
        signIn("读者戊")
        postParagraphComment()
        openThread()
        send("我也这么觉得")
        waitToast("评论已发布")
        shown("读者戊：我也这么觉得")
    }

    @Test
    fun guestAndExpiredLoginAreRefusedWithTheirMessages() {
        signIn("读者己")
        postParagraphComment()
        openThread()
        // A name without a valid token: the server answers 401.
        runBlocking { AppHolder.app.appSettingsStore.edit { it[ChapterInfo.userName] = "旧账号" } }
        com.telvanix.reader.data.api.BackendClient.setAuthToken(null)
        send("过期的评论")
        waitToast("登录已失效，请重新登录")
        runBlocking { AppHolder.app.appSettingsStore.edit { it.remove(ChapterInfo.userName) } }
        send("游客评论")
        waitToast("请先登录后再评论")
    }

    @Test
    fun loadMoreFetchesTheNextPageWithTheCursor() {
        signIn("读者壬")
        // The server pages 50 comments at a time: the 51st comes with the second page.
        runBlocking {
            val name = AppSettingsRepository(AppHolder.app).getUserName()
            // i runs from 1 to 51 inclusive, one more than a page, so 第51条 is shown only once 加载更多
            // has fetched the next page.
            for (i in 1..51) BackendCalls.postSegmentComment("qingshi-lane", "qs-1", name, 2, null, null, null, "第${i}条")
        }
        open("segment-comments/qingshi-lane")
        waitText("第50条")
        shown("加载更多")
        rule.onNodeWithText("加载更多").performClick()
        waitText("第51条")
    }
}
