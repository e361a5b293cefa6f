package app.note

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasTestTag
import app.account.openRoute
import app.account.waitForText
import app.remote.StubRule
import com.telvanix.reader.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The plugin plaza: install a plaza plugin, disable and enable it, uninstall it. */
@RunWith(RobolectricTestRunner::class)
class PluginPlazaScreenTest {
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StubRule()).around(rule)

    private fun count(tag: String) = rule.onAllNodesWithTag(tag).fetchSemanticsNodes().size

    @Test
    fun installDisableEnableUninstall() {
        rule.openRoute("plugin-plaza")
        rule.waitForText("摘抄卡片")
        assertTrue(rule.onAllNodesWithText("已内置").fetchSemanticsNodes().size == 2)
        // The plaza lists the public plugins only.
        assertTrue(rule.onAllNodesWithText("内测工具").fetchSemanticsNodes().isEmpty())
        rule.onNodeWithTag("install-quote-card").performClick()
        rule.waitUntil(10_000) { count("uninstall-quote-card") == 1 }
        assertTrue(count("install-quote-card") == 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("已安装：摘抄卡片", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithTag("plugin-plaza").performScrollToNode(hasTestTag("toggle-quote-card"))
        rule.onNodeWithTag("toggle-quote-card").performClick()
        rule.waitForText("已停用")
        rule.onNodeWithTag("toggle-quote-card").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("已停用").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithTag("uninstall-quote-card").performClick()
        rule.waitUntil(10_000) { count("install-quote-card") == 1 }
    }
}
