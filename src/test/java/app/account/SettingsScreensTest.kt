/*
 * Robolectric tests that drive the running app's settings, account and update screens through
 * Compose semantics. Nodes are found by text, tag or role, and the tests check what is shown, what
 * is stored in the settings repositories, the backend address, and the intents the app starts. The
 * settings stores outlive each test, so open logs out, sets theme mode 1 and optionally logs in
 * before navigating. The stub rule wraps the activity rule, so it is set up before the activity
 * launches and torn down after it.
 */
package app.account

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.assertTextContains
import app.input.AppHolder
import app.remote.StubRule
import app.settings.AppSettingsRepository
import app.settings.AppearanceSettings
import app.settings.ReaderSettingsRepository
import app.settings.settings
import kotlinx.coroutines.flow.first
import app.repo.login
import app.repo.register
import java.io.File
import kotlinx.coroutines.runBlocking
import com.telvanix.reader.MainActivity
import com.telvanix.reader.data.api.BackendClient
import N1.CrashHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    /**
     * Order 0 makes this the outer rule, so it starts before the activity rule and finishes after
     * it.
     */
    @get:Rule(order = 0)
    val stub = StubRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /** Opens [route] signed out in light mode, or signed in as [user] (the settings stores outlive a test). */
    private fun open(route: String, user: String? = null) {
        // runBlocking makes the logout, the theme write and the optional login finish before
        // navigation begins.
        runBlocking {
            AppSettingsRepository(AppHolder.app).logout()
            AppearanceSettings(AppHolder.app).setThemeMode(1)
            if (user != null) login(user, "secret123")
        }
        rule.openRoute(route)
    }

    @Test
    fun crashLogShowsLoggedCrash() {
        rule.waitForIdle()
        // The handler gets no previous handler and is called directly with a marker exception, so
        // the test process never actually crashes; the settings screen is then expected to report
        // the record.
        CrashHandler(null, rule.activity).uncaughtException(Thread.currentThread(), IllegalStateException("boom-in-test"))
        open("settings")
        rule.waitForText("检测到崩溃记录")
        rule.onNodeWithText("查看").performScrollTo().performClick()
        rule.waitForText("boom-in-test")
        rule.onNodeWithText("关闭").performClick()
        // A bare text match could hit several nodes containing 分享, so only the clickable one is
        // taken.
        rule.onNode(hasText("分享", substring = true) and hasClickAction()).performScrollTo().performClick()
        rule.waitForIdle()
        // The started activity carries the real share intent in EXTRA_INTENT, the way a chooser
        // does, so the text is read from that inner intent.
        val share = shadowOf(rule.activity.application).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("boom-in-test"))
    }

    @Test
    fun savedServerAddressIsUsedAndUnreachableLoginSaysSo() {
        open("account")
        // Port 1 on loopback has no listener, so any login sent there fails to connect.
        rule.onNodeWithTag("server-url").performScrollTo().performTextReplacement("http://127.0.0.1:1")
        rule.onNodeWithText("保存服务器地址").performScrollTo().performClick()
        rule.waitForText("已保存 ✓")
        // The saved address must reach the client's base URL at once, not only the stored setting.
        assertEquals("http://127.0.0.1:1", BackendClient.baseUrl)
        submitLogin("reader1", "secret123")
        rule.waitForText("网络不可达，请检查后端连接")
    }

    @Test
    fun registerThenLogInShowsTheAccountCard() {
        open("account")
        // This switches the form into register mode; the email field used below is filled only in
        // that mode.
        rule.onNodeWithText("注册").performClick()
        rule.onNodeWithTag("auth-username").performScrollTo().performTextReplacement("书友九")
        rule.onNodeWithTag("auth-password").performScrollTo().performTextReplacement("secret123")
        rule.onNodeWithTag("auth-email").performScrollTo().performTextReplacement("r9@example.com")
        rule.onNodeWithTag("auth-submit").performScrollTo().performClick()
        rule.waitForText("身份：读者")
        rule.onNodeWithText("退出登录").performScrollTo().performClick()
        // The login form appearing again shows that logging out returned to the signed-out view.
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("auth-username").fetchSemanticsNodes().isNotEmpty() }
        submitLogin("书友九", "secret123")
        rule.waitForText("书友九")
    }

    @Test
    fun refusedLoginShowsTheServerMessage() {
        // The account is created through the repository before the screen opens, so the UI only
        // has to handle the refused login.
        runBlocking { register("书友十一", "secret123", "r11@example.com") }
        open("account")
        submitLogin("书友十一", "wrong-password")
        rule.waitForText("用户名或密码错误")
    }

    @Test
    fun prefetchAndContinuousScrollAreStoredInTheReaderSettings() {
        val repo = ReaderSettingsRepository(AppHolder.app)
        // The old values are kept because each switch flips whatever the store held, and that may
        // have been left behind by earlier tests.
        val before = runBlocking { repo.settings.first() }
        open("settings")
        // The switches are matched by role in screen order; the check below takes the first as
        // wifi-only prefetch and the second as continuous scroll.
        val switches = rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch))
        switches[0].performScrollTo().performClick()
        switches[1].performScrollTo().performClick()
        // 向后预读 (0..8 chapters)
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0].performScrollTo()
            .performSemanticsAction(SemanticsActions.SetProgress) { it(3f) }
        // 向前预读 (0..4 chapters) stops on whole chapters
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[1].performScrollTo()
            .performSemanticsAction(SemanticsActions.SetProgress) { it(1f) }
        // Settings are written asynchronously, so the store is polled until both toggles have
        // flipped and the two sliders hold 3 and 1.
        rule.waitUntil(10_000) {
            val now = runBlocking { repo.settings.first() }
            now.prefetchWifiOnly != before.prefetchWifiOnly && now.continuousScroll != before.continuousScroll && now.prefetchNext == 3 &&
                now.prefetchPrev == 1
        }
    }

    @Test
    fun cacheSizesAreShownAndCleared() {
        // One file in chapter_cache is expected to count as one chapter, so the label reads （1 章）
        // until the cache is cleared.
        File(AppHolder.app.filesDir, "chapter_cache").apply { mkdirs() }.resolve("c1").writeText("正文")
        open("settings")
        rule.waitForText("（1 章）")
        rule.onNodeWithText("清空章节缓存").performScrollTo().performClick()
        rule.waitForText("（0 章）")
    }

    @Test
    fun readerThemeChoiceIsStored() {
        val repo = ReaderSettingsRepository(AppHolder.app)
        open("settings")
        rule.onNodeWithTag("reader-theme-2").performScrollTo().performClick()
        // The store is polled because the choice is written off the click's frame.
        rule.waitUntil(10_000) { runBlocking { repo.settings.first().themeIndex } == 2 }
    }

    @Test
    fun syncNowReportsTheShelfCount() {
        open("account", "书友十")
        rule.onNodeWithText("立即同步").performScrollTo().performClick()
        // The shelf count is 0 here, so the signed-in test user is expected to have an empty
        // shelf.
        rule.waitForText("同步成功 ✓（书架 0）")
    }

    @Test
    fun autoSyncRunsAtAStartWhenSignedIn() {
        val settings = AppSettingsRepository(AppHolder.app)
        rule.waitUntil(30_000) { rule.onAllNodesWithTag("tab-home").fetchSemanticsNodes().isNotEmpty() }
        // The last sync time is read only after login, so the change awaited below must come from
        // the recreated activity's start.
        val before = runBlocking { login("书友十", "secret123"); settings.lastSyncFlow.first() }
        // Recreating the activity acts as a fresh start while a login is still stored.
        rule.activityRule.scenario.recreate()
        rule.waitUntil(30_000) { runBlocking { settings.lastSyncFlow.first() } != before }
    }

    @Test
    fun updateCheckFindsANewerVersionAndDownloadsIt() {
        // The update endpoint is built on the backend's current base URL.
        val updateUrl = BackendClient.baseUrl + "/update"
        open("settings")
        openUpdateDialog()
        rule.onNode(hasSetTextAction()).performTextReplacement(updateUrl)
        // The one button runs check, download and install in turn as the dialog's state advances.
        updateButton().performClick()
        rule.waitForText("发现新版本：v0.17.0")
        updateButton().performClick()
        rule.waitForText("v0.17.0 下载完成")
        assertTrue(File(rule.activity.filesDir, "update/app-0.17.0.apk").exists())
        updateButton().performClick()
        rule.waitForIdle()
        val install = shadowOf(rule.activity.application).nextStartedActivity
        // This MIME type is what sends the intent to the package installer.
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(install.dataString!!.endsWith("update/app-0.17.0.apk"))
        // the installer reads the file through the app's content provider, not a file:// address
        assertEquals("content", install.data!!.scheme)
        // Without the read grant, the installer could not open the content URI.
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun updateCheckOnTheCurrentVersionSaysUpToDate() {
        open("settings")
        val url = BackendClient.baseUrl + "/update-current"
        openUpdateDialog()
        rule.onNode(hasSetTextAction()).performTextReplacement(url)
        updateButton().performClick()
        rule.waitForText("已是最新版本")
        // the checked address is kept in the reader settings
        val repo = ReaderSettingsRepository(AppHolder.app)
        // The checked address is written asynchronously, so it is polled for.
        rule.waitUntil(10_000) { runBlocking { repo.settings.first().updateServerUrl } == url }
        // the top bar's 检查更新 icon starts over
        rule.onNodeWithContentDescription("检查更新").performClick()
        rule.waitForText("点击「检查」获取最新版本")
    }

    @Test
    fun updateCheckOfAnUnreachableAddressShowsTheFailure() {
        open("settings")
        openUpdateDialog()
        rule.onNode(hasSetTextAction()).performTextReplacement("http://127.0.0.1:1/update")
        updateButton().performClick()
        // Only the word refused is matched, so the rest of the connection error text may vary.
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("refused", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun openUpdateDialog() = rule.onNodeWithText("检查更新", substring = true).performScrollTo().performClick()

    /** The update dialog's one action button (ui2.ReaderContent kind 1: check, download or install, by state). */
    private fun updateButton() = rule.onNode(hasClickAction() and hasAnyAncestor(hasTestTag("update-actions")))

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun darkModeChangesTheColours() {
        open("settings")
        // Selecting 浅色 and waiting for idle fixes a known baseline colour before the switch.
        rule.onNodeWithText("浅色").performScrollTo().performClick()
        rule.waitForIdle()
        val light = cornerPixel()
        rule.onNodeWithText("深色").performClick()
        // the mode is written to the settings store off the main thread, then the theme recomposes
        rule.waitUntil(10_000) { cornerPixel() != light }
    }

    /**
     * Each field is scrolled into view before use, since the form can extend past the visible
     * area.
     */
    private fun submitLogin(user: String, password: String) {
        rule.onNodeWithTag("auth-username").performScrollTo().performTextReplacement(user)
        rule.onNodeWithTag("auth-password").performScrollTo().performTextReplacement(password)
        rule.onNodeWithTag("auth-submit").performScrollTo().performClick()
    }

    /**
     * The whole window is drawn into a bitmap on the UI thread, and the pixel 2 in from the left
     * edge at mid height is sampled, e.g. (2, 960) on a window 1920 pixels high.
     */
    private fun cornerPixel(): Int {
        val decor = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread { decor.draw(Canvas(bitmap)) }
        return bitmap.getPixel(2, decor.height / 2)
    }
}
