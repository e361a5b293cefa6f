/*
 * UI tests for the book detail screen: header, catalogue, shelf and booklist buttons, monthly
 * votes and rating, comments, the ad and the whole-book download. Each test signs in where needed,
 * navigates by route and waits for text or toasts, since the screen loads in parts; openLoaded
 * waits for the ad, the last part. Results are checked against navigation state, UpdateStore and
 * the ad events the server records.
 */
package app.reader.detail

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import app.bookshelf.UpdateStore
import app.ui.content.MainScreens
import kotlinx.coroutines.runBlocking
import com.telvanix.reader.data.bookshelf.UpdateStoreData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookDetailScreenTest : StubAppTest("detail-list") {
    /** Opens a book and waits for the last part of its load (stats, comments, characters and the ad). */
    private fun openLoaded(route: String) {
        open(route)
        waitText("新书推荐：云海行舟")
    }

    /** The comment input of ReaderScreenBlock 2: the text field beside 发送. */
    private fun commentInput() = rule.onNode(hasSetTextAction() and hasAnySibling(hasText("发送")))

    @Test
    fun showsTheBookAndACatalogueChapterOpensTheReader() {
        // The book is opened from the library, as a reader finds it.
        open("booklibrary")
        waitFor("青石巷的灯") { rule.onAllNodesWithText("青石巷的灯").fetchSemanticsNodes().isNotEmpty() }
        // The title may appear more than once in the library, so the first match is opened.
        rule.onAllNodesWithText("青石巷的灯").onFirst().performClick()
        waitText("林小舟")
        waitText("连载中")
        waitText("3章")
        waitText("目录（共 3 章）")
        waitText("第二章 旧灯")
        rule.onNodeWithText("第二章 旧灯").performClick()
        rule.waitForIdle()
        val entry = MainScreens.navController!!.currentBackStackEntry!!
        // The route is compared in its pattern form; the chosen chapter arrives as the chapterId
        // argument, qs-2 for 第二章.
        assertEquals("reader/{bookSlug}/{chapterId}", entry.destination.route)
        assertEquals("qs-2", entry.arguments?.getString("chapterId"))
    }

    @Test
    fun updateBadgeShowsForAGrownBookAndGoesOnceItIsOpened() {
        // Last seen with 1 chapter; the stand-in's book now has 3.
        UpdateStore.ensureLoaded()
        // lastRead maps a book to the chapter count last seen: 1 here against 3 on the server
        // gives the 有更新 badge.
        UpdateStore.data = UpdateStoreData(lastRead = mapOf("qingshi-lane" to 1))
        open("detail/qingshi-lane")
        waitText("有更新")
        // The header's 开始阅读 opens the first chapter.
        rule.onAllNodesWithText("开始阅读").onFirst().performClick()
        rule.waitForIdle()
        val entry = MainScreens.navController!!.currentBackStackEntry!!
        assertEquals("reader/{bookSlug}/{chapterId}", entry.destination.route)
        assertEquals("qs-1", entry.arguments?.getString("chapterId"))
        // Opening the reader records the current count, so lastRead becomes 3 and hasUpdate turns
        // false.
        assertFalse(UpdateStore.hasUpdate("qingshi-lane"))
        assertEquals(3, UpdateStore.data.lastRead["qingshi-lane"])
        rule.runOnUiThread { MainScreens.navController!!.popBackStack() }
        waitText("开始阅读")
        // Back on the detail screen, no node shows the badge any more.
        assertTrue(rule.onAllNodesWithText("有更新").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun statsReadButtonScrollsToTheChapterList() {
        openLoaded("detail/qingshi-lane")
        // The stats card's read button (the second 开始阅读) scrolls to the catalogue.
        rule.onAllNodesWithText("开始阅读")[1].performClick()
        waitFor("目录（共 3 章）") { rule.onAllNodesWithText("目录（共 3 章）").fetchSemanticsNodes().isNotEmpty() }
        // assertIsDisplayed checks that the catalogue heading is on screen after the scroll, not
        // only composed.
        rule.onNodeWithText("目录（共 3 章）").assertIsDisplayed()
    }

    @Test
    fun shelfButtonAddsAndRemoves() {
        open("detail/qingshi-lane")
        waitText("加入书架")
        rule.onNodeWithText("加入书架").performClick()
        waitText("移出书架")
        rule.onNodeWithText("移出书架").performClick()
        waitText("加入书架")
    }

    @Test
    fun aShelvedBookOpensWithItsRemoveLabel() {
        open("detail/cloud-sea")
        waitText("加入书架")
        rule.onNodeWithText("加入书架").performClick()
        waitText("移出书架")
        // The detail screen is closed and reopened, so the 移出书架 label must come from stored shelf
        // state.
        rule.runOnUiThread { MainScreens.navController!!.popBackStack() }
        open("detail/cloud-sea")
        waitText("移出书架")
    }

    @Test
    fun voteAndRatingShowTheServersFigures() {
        signIn("读者丙")
        openLoaded("detail/cloud-sea")
        waitText("本月月票 0")
        rule.onNodeWithText("投月票", substring = true).performClick()
        // After one vote the toast reports 2 left for today, and the monthly count goes from 0 to
        // 1.
        waitToast("月票 +1（今日剩余 2）")
        waitText("本月月票 1")
        // The list tagged detail-list is scrolled until the rating row is composed, so its star
        // icons can be found.
        rule.onNodeWithTag("detail-list").performScrollToNode(hasText("评分 0.0"))
        // The five stars are the rating row's icons without text; the fourth gives 4.
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("评分 0.0")) and hasNoText())[3].performClick()
        waitToast("评分成功：4 星")
        waitText("评分 4.0")
        // A single 4-star rating gives an average of 4.0 from 1 rater.
        waitText("1 人评分")
    }

    @Test
    fun postedCommentIsListed() {
        signIn("读者丙")
        openLoaded("detail/cloud-sea")
        waitText("发送")
        commentInput().performTextInput("云海写得真好")
        rule.onNodeWithText("发送").performClick()
        waitToast("评论已发布")
        waitText("云海写得真好")
        waitText("评论（1）")
        // The box was cleared: the next comment is sent alone.
        waitText("发送")
        commentInput().performTextInput("盼更新")
        rule.onNodeWithText("发送").performClick()
        waitText("评论（2）")
        waitText("盼更新")
    }

    @Test
    fun signedOutReaderIsAskedToLogIn() {
        signIn("读者癸")
        open("account")
        rule.waitUntil(10_000) { rule.onAllNodesWithText("退出登录").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("退出登录").performScrollTo().performClick()
        // Waits until 退出登录 is gone, which means signed out, before leaving the account screen.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("退出登录").fetchSemanticsNodes().isEmpty() }
        rule.runOnUiThread { MainScreens.navController!!.navigate("detail/cloud-sea") }
        waitText("新书推荐：云海行舟")
        loginGateOpensAccount("登录后参与评论 ›")
    }

    @Test
    fun newBooklistIsCreatedWithTheBook() {
        signIn("读者庚")
        open("detail/qingshi-lane")
        waitText("加入书单")
        rule.onNodeWithText("加入书单").performClick()
        typeAndClick("new-booklist-name", "巷子里的书", "创建并加入")
        waitToast("已加入书单")
    }

    @Test
    fun ownBooklistIsOfferedAndTheBookAdded() {
        signIn("读者壬")
        // The booklist is created through the API before the screen opens, so the dialog has it to
        // offer; getOrThrow fails the test if creation failed.
        runBlocking { app.booklist.BooklistApi.createTag("壬的书单", null, null).getOrThrow() }
        open("detail/qingshi-lane")
        waitText("加入书单")
        rule.onNodeWithText("加入书单").performClick()
        waitFor("壬的书单") { rule.onAllNodesWithText("壬的书单").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("壬的书单").performClick()
        waitToast("已加入书单")
    }

    @Test
    fun adOpensTheAdvertisedBook() {
        open("detail/qingshi-lane")
        waitText("新书推荐：云海行舟")
        rule.onNodeWithText("新书推荐：云海行舟").performClick()
        // The slug argument of the current back stack entry shows that the ad led to the
        // advertised book's detail screen.
        waitFor("cloud-sea") { MainScreens.navController!!.currentBackStackEntry?.arguments?.getString("slug") == "cloud-sea" }
        // the click is reported under the creative's id, as its impression was
        waitFor("click report") { stub.server!!.adEvents.any { it["event"] == "click" && "\"creativeId\":\"ad-1\"" in it["body"].toString() } }
    }

    @Test
    fun commentLikeRaisesItsCountAndReportThanks() {
        signIn("读者辛")
        // A comment is posted first so the list has one to like and report.
        runBlocking { app.remote.BackendCalls.postComment("cloud-sea", "读者辛", "第一条书评") }
        openLoaded("detail/cloud-sea")
        waitText("赞 0")
        rule.onNodeWithText("赞 0").performClick()
        waitText("赞 1")
        rule.onNodeWithText("举报").performClick()
        waitToast("已举报，感谢反馈")
    }

    @Test
    fun downloadCachesEveryChapter() {
        openLoaded("detail/cloud-sea")
        waitText("下载整本（离线可读）")
        rule.onNodeWithText("下载整本（离线可读）").performClick()
        // The toast's count of 2 is the number of chapters cached for this book.
        waitToast("已离线缓存 2 章，断网可读")
    }

    /**
     * Matches nodes whose semantics carry no Text property; used above to keep only the rating
     * row's star icons.
     */
    private fun hasNoText() = SemanticsMatcher("has no text") { SemanticsProperties.Text !in it.config }
}
