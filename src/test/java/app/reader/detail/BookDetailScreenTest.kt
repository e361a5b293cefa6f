package app.reader.detail

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.datastore.preferences.core.edit
import app.bookshelf.UpdateStore
import app.input.AppHolder
import app.settings.ChapterInfo
import app.settings.appSettingsStore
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
        waitText("推荐 · 新书推荐：云海行舟")
        waitText("说点什么…")
    }

    @Test
    fun showsChaptersAndStartReadingOpensTheFirstChapter() {
        // The book is opened from the library, as a reader finds it.
        open("booklibrary")
        waitFor("青石巷的灯") { rule.onAllNodesWithText("青石巷的灯").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText("青石巷的灯").onFirst().performClick()
        waitText("目录（共 3 章）")
        waitText("第一章 巷口")
        rule.onNodeWithTag("detail-list").performScrollToNode(hasText("开始阅读"))
        rule.onNodeWithText("开始阅读").performClick()
        rule.waitForIdle()
        val entry = MainScreens.navController!!.currentBackStackEntry!!
        assertEquals("reader/{bookSlug}/{chapterId}", entry.destination.route)
        assertEquals("qs-1", entry.arguments?.getString("chapterId"))
    }

    @Test
    fun updateBadgeShowsForAGrownBookAndGoesOnceItIsOpened() {
        // Last seen with 1 chapter; the stand-in's book now has 3.
        UpdateStore.ensureLoaded()
        UpdateStore.data = UpdateStoreData(lastRead = mapOf("qingshi-lane" to 1))
        open("detail/qingshi-lane")
        waitText("有更新")
        rule.onNodeWithTag("detail-list").performScrollToNode(hasText("开始阅读"))
        rule.onNodeWithText("开始阅读").performClick()
        rule.waitForIdle()
        assertEquals("reader/{bookSlug}/{chapterId}", MainScreens.navController!!.currentBackStackEntry!!.destination.route)
        assertFalse(UpdateStore.hasUpdate("qingshi-lane"))
        assertEquals(3, UpdateStore.data.lastRead["qingshi-lane"])
        rule.runOnUiThread { MainScreens.navController!!.popBackStack() }
        waitText("开始阅读")
        assertTrue(rule.onAllNodesWithText("有更新").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun catalogButtonScrollsToTheChapterList() {
        openLoaded("detail/qingshi-lane")
        rule.onNodeWithTag("detail-list").performScrollToNode(hasText("目录"))
        rule.onNodeWithText("目录").performClick()
        waitFor("目录（共 3 章）") { rule.onAllNodesWithText("目录（共 3 章）").fetchSemanticsNodes().isNotEmpty() }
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
        rule.runOnUiThread { MainScreens.navController!!.popBackStack() }
        open("detail/cloud-sea")
        waitText("移出书架")
    }

    @Test
    fun voteAndRatingShowTheServersFigures() {
        signIn("读者丙")
        openLoaded("detail/cloud-sea")
        waitText("投月票")
        rule.onNodeWithText("投月票").performClick()
        waitToast("月票 +1（今日剩余 2）")
        rule.onNodeWithTag("detail-list").performScrollToNode(hasText("评分 0.0"))
        rule.onNodeWithTag("star-4").performClick()
        waitToast("评分成功：4 星")
        waitText("评分 4.0")
        waitText("1 人评分")
    }

    @Test
    fun postedCommentIsListed() {
        signIn("读者丙")
        openLoaded("detail/cloud-sea")
        typeAndClick("detail-comment-input", "云海写得真好", "发送")
        waitToast("评论已发布")
        waitText("云海写得真好")
        waitText("评论（1）")
    }

    @Test
    fun guestIsAskedToLogIn() {
        // The settings DataStore outlives a test in this JVM: drop an earlier test's sign-in.
        runBlocking { AppHolder.app.appSettingsStore.edit { it.remove(ChapterInfo.userName) } }
        openLoaded("detail/cloud-sea")
        typeAndClick("detail-comment-input", "游客评论", "发送")
        waitToast("请先登录后再评论")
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
        runBlocking { app.booklist.BooklistApi.createTag("壬的书单", null, null).getOrThrow() }
        open("detail/qingshi-lane")
        waitText("加入书单")
        rule.onNodeWithText("加入书单").performClick()
        waitFor("壬的书单（0）") { rule.onAllNodesWithText("壬的书单（0）").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("壬的书单（0）").performClick()
        waitToast("已加入书单")
    }

    @Test
    fun adOpensTheAdvertisedBook() {
        open("detail/qingshi-lane")
        waitText("推荐 · 新书推荐：云海行舟")
        rule.onNodeWithText("推荐 · 新书推荐：云海行舟").performClick()
        waitFor("cloud-sea") { MainScreens.navController!!.currentBackStackEntry?.arguments?.getString("slug") == "cloud-sea" }
    }

    @Test
    fun commentLikeRaisesItsCountAndReportThanks() {
        signIn("读者辛")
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
        waitToast("已离线缓存 2 章，断网可读")
    }
}
