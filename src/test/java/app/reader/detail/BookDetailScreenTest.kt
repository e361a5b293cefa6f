package app.reader.detail

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import app.input.AppHolder
import app.settings.ChapterInfo
import app.settings.appSettingsStore
import app.ui.content.MainScreens
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookDetailScreenTest : StubAppTest("detail-list") {
    @Test
    fun showsChaptersAndStartReadingOpensTheFirstChapter() {
        open("detail/qingshi-lane")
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
    fun shelfButtonAddsAndRemoves() {
        open("detail/qingshi-lane")
        waitText("加入书架")
        rule.onNodeWithText("加入书架").performClick()
        waitText("移出书架")
        rule.onNodeWithText("移出书架").performClick()
        waitText("加入书架")
    }

    @Test
    fun voteAndRatingShowTheServersFigures() {
        signIn("读者丙")
        open("detail/cloud-sea")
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
        open("detail/cloud-sea")
        waitText("说点什么…")
        rule.onNodeWithTag("detail-comment-input").performTextInput("云海写得真好")
        rule.onNodeWithText("发送").performClick()
        waitToast("评论已发布")
        waitText("云海写得真好")
        waitText("评论（1）")
    }

    @Test
    fun guestIsAskedToLogIn() {
        // The settings DataStore outlives a test in this JVM: drop an earlier test's sign-in.
        runBlocking { AppHolder.app.appSettingsStore.edit { it.remove(ChapterInfo.userName) } }
        open("detail/cloud-sea")
        waitText("说点什么…")
        rule.onNodeWithTag("detail-comment-input").performTextInput("游客评论")
        rule.onNodeWithText("发送").performClick()
        waitToast("请先登录后再评论")
    }
}
