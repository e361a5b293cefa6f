/*
 * Drives the profile, user-center and reading-stats screens against a StubServer built with each
 * test instance and stopped after each test. signIn waits for the nav controller and points the
 * app's settings at that server. It then has bob register and post, registers alice, and reports
 * two book views while alice is the last user registered. Screens are opened by direct navigation
 * and checked by text, with the main Looper idled while waiting. Several tests also query
 * HotPostRepository to check what the server stored.
 */
package app.profile

import android.os.Looper
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.remote.BackendCalls
import app.repo.register
import app.settings.AppSettingsRepository
import app.ui.content.MainScreens
import com.telvanix.reader.MainActivity
import com.telvanix.reader.data.api.BackendClient
import com.telvanix.reader.data.api.PostCreateBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    /**
     * Started when the test instance is built, so each test gets its own server, and stop shuts it
     * down after the test.
     */
    private val server = StubServer.start(0)

    /** bob posts; alice signs in and reads two books. */
    @Before
    fun signIn() {
        rule.waitUntil(30_000) { MainScreens.navController != null }
        runBlocking {
            // The server URL is set and the backend connected before any register or API call
            // below.
            AppSettingsRepository(rule.activity.applicationContext).run { setServerUrl(server.baseUrl); connectBackend() }
            register("bob", "pw", "bob@example.invalid")
            // bob's post is created straight through the API while bob is the most recently
            // registered user.
            BackendClient.api.createPost(PostCreateBody("鲍勃的读后感", emptyList(), null))
            register("alice", "pw", "alice@example.invalid")
            BackendCalls.reportBookView("cloud-sea", null, null, null)
            BackendCalls.reportBookView("long-river", null, null, null)
        }
    }

    @After
    fun stop() = server.stop()

    private fun open(route: String) = rule.runOnUiThread { MainScreens.navController!!.navigate(route) }

    /**
     * Matches by substring and idles the main Looper on each poll, so results posted there reach
     * the screen.
     */
    private fun waitFor(text: String) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Reads the flag from the server rather than from the screen.
     */
    private fun bobBlocked() = runBlocking { HotPostRepository.getUserProfile("bob").getOrThrow().isBlocked }

    @Test
    fun anotherUsersProfileShowsPostsAndBlocksThenUnblocks() {
        open("user/bob")
        waitFor("鲍勃的读后感")
        // Scrolls down to the badge text and then back to index 0, which puts the 书单 tab back in
        // reach before it is clicked.
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("暂无徽章", substring = true))
        rule.onNode(hasScrollToIndexAction()).performScrollToIndex(0)
        rule.onNodeWithText("书单").performClick()
        waitFor("还没有创建书单")
        rule.onNodeWithText("拉黑").performClick()
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == "已拉黑该用户" }
        assertEquals(true, bobBlocked())
        // The same 拉黑 button toggles: clicking it again unblocks, which is confirmed by the toast
        // and by isBlocked.
        rule.onNodeWithText("拉黑").performClick()
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == "已取消拉黑" }
        assertEquals(false, bobBlocked())
    }

    @Test
    fun followingAnotherUserShowsOnProfileAndServer() {
        open("user/bob")
        waitFor("鲍勃的读后感")
        rule.onNodeWithText("关注").performClick()
        waitFor("已关注")
        assertEquals(true, runBlocking { HotPostRepository.getUserProfile("bob").getOrThrow().isFollowing })
    }

    @Test
    fun readingStatsShowTheServersFigures() {
        val stats = runBlocking { HotPostRepository.getReadingStats().getOrThrow() }
        // totalMin is 2, so the screen's hours text is 2 / 60 = 0 by integer division, shown as
        // 0h.
        assertEquals(2, stats.totalMin)
        open("reading-stats")
        waitFor("Lv.${stats.level}")
        waitFor("连续打卡(天)")
        // The streak figure only has to appear somewhere on the screen.
        assertTrue(rule.onAllNodesWithText("${stats.streakDays}").fetchSemanticsNodes().isNotEmpty())
        rule.onNodeWithText("${stats.totalMin / 60}h").assertExists()
    }

    @Test
    fun readingStatsSendAGuestToSignIn() {
        // Logging out leaves the screen with a guest.
        runBlocking { AppSettingsRepository(rule.activity.applicationContext).logout() }
        open("reading-stats")
        waitFor("去登录")
        rule.onNodeWithText("去登录").performClick()
        // The sign-in button must lead to the account route.
        rule.waitUntil(10_000) { MainScreens.navController!!.currentDestination?.route == "account" }
    }

    @Test
    fun userCenterOpensMyOwnProfile() {
        open("user-center")
        waitFor("alice")
        rule.onNodeWithText("个人主页").performClick()
        waitFor("还没有发布动态")
        // Your own profile has no 拉黑 button.
        assertEquals(0, rule.onAllNodesWithText("拉黑").fetchSemanticsNodes().size)
    }
}
