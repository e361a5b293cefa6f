package app.account

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.assertTextContains
import app.ui.content.MainScreens
import com.telvanix.reader.MainActivity
import com.telvanix.reader.data.api.BackendClient
import N1.CrashHandler
import org.junit.Assert.assertEquals
import app.settings.AppSettingsRepository
import app.settings.AppearanceSettings
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** The settings stores are process-wide: an earlier test may have left a signed-in user or a theme mode. */
    @Before
    fun signedOutInLightMode() = runBlocking {
        AppSettingsRepository(rule.activity.applicationContext).logout()
        AppearanceSettings(rule.activity.applicationContext).setThemeMode(1)
    }

    private fun open(route: String) {
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("tab-home").fetchSemanticsNodes().isNotEmpty() }
        rule.runOnUiThread { MainScreens.navController!!.navigate(route) }
        rule.waitForIdle()
    }

    private fun waitForText(text: String) =
        rule.waitUntil(15_000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun crashLogShowsLoggedCrash() {
        rule.waitForIdle()
        CrashHandler(null, rule.activity).uncaughtException(Thread.currentThread(), IllegalStateException("boom-in-test"))
        open("settings")
        waitForText("检测到崩溃记录")
        rule.onNodeWithText("查看").performScrollTo().performClick()
        rule.onNodeWithTag("crash-log-text").assertTextContains("boom-in-test", substring = true)
    }

    @Test
    fun savedServerAddressIsUsedAndUnreachableLoginSaysSo() {
        open("account")
        rule.onNodeWithTag("server-url").performScrollTo().performTextReplacement("http://127.0.0.1:1")
        rule.onNodeWithText("保存服务器地址").performScrollTo().performClick()
        waitForText("已保存 ✓")
        assertEquals("http://127.0.0.1:1", BackendClient.baseUrl)
        rule.onNodeWithTag("auth-username").performScrollTo().performTextReplacement("reader1")
        rule.onNodeWithTag("auth-password").performScrollTo().performTextReplacement("secret123")
        rule.onNodeWithTag("auth-submit").performScrollTo().performClick()
        waitForText("网络不可达，请检查后端连接")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun darkModeChangesTheColours() {
        open("settings")
        rule.onNodeWithTag("theme-mode-1").performScrollTo().performClick()
        rule.waitForIdle()
        val light = cornerPixel()
        rule.onNodeWithTag("theme-mode-2").performClick()
        // the mode is written to the settings store off the main thread, then the theme recomposes
        rule.waitUntil(10_000) { cornerPixel() != light }
    }

    private fun cornerPixel(): Int {
        val decor = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread { decor.draw(Canvas(bitmap)) }
        return bitmap.getPixel(2, decor.height / 2)
    }
}
