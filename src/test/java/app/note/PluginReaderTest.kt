package app.note

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.datastore.preferences.core.edit
import annotation.AnnotationStorage
import app.input.AppHolder
import app.plugin.PluginPreferences
import app.plugin.PluginLoader
import app.reader.ReaderTestBase
import app.settings.readerSettingsStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** A DIY annotation plugin in the reader's selection menu, and its annotation in the local annotations list. */
@RunWith(RobolectricTestRunner::class)
class PluginReaderTest : ReaderTestBase() {
    @Test
    fun annotationPluginMarksSelectedTextAndTheListShowsIt() {
        runBlocking { AppHolder.app.readerSettingsStore.edit { it.remove(PluginPreferences.PLUGINS_KEY) } }
        // A DIY annotation plugin made in the plaza's 创意工坊 from its 划线 template (type 划线, first colour).
        open("plugin-plaza")
        waitForText("创意工坊：新建标注插件")
        rule.onNodeWithText("创意工坊：新建标注插件").performClick()
        rule.onNodeWithText("模板").performClick()
        rule.onAllNodesWithText("使用")[0].performClick()
        rule.onNodeWithTag("diy-save").performClick()
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == "已保存到本机：划线" }
        open("reader/qingshi-lane/qs-1")
        waitForText("傍晚的风从巷口", substring = true)
        rule.onRoot().performTouchInput { click(center) }
        rule.onNodeWithContentDescription("划词标注").performClick()
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetSelection)).performSemanticsAction(SemanticsActions.SetSelection) {
            it(2, 6, true)
        }
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("plugin-annotate-highlight").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("plugin-annotate-highlight").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("已添加「划线」", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("highlight" to "傍晚的风"), AnnotationStorage.loadAnnotations(AppHolder.app, "qingshi-lane").map { it.type to it.quotedText })
        // Out of 划词标注 mode the chapter text shows it as a highlight in the plugin's colour.
        rule.onNodeWithContentDescription("划词标注").performClick()
        rule.waitUntil(10_000) {
            rule.onAllNodes(androidx.compose.ui.test.hasText("傍晚的风从巷口", substring = true)).fetchSemanticsNodes().any { node ->
                node.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Text) { emptyList() }.any { text ->
                    text.spanStyles.any { it.start == 2 && it.end == 6 && it.item.background == androidx.compose.ui.graphics.Color(0xFFFFC800).copy(alpha = 0.22f) }
                }
            }
        }
        open("plugin-plaza")
        rule.onNodeWithText("我的标注").performClick()
        // The book is not on the shelf, so the list's card names it by its id.
        waitForText("qingshi-lane")
    }

    /** A plaza theme plugin recolours the reader's page; a toolbar plugin's action shows in the reader's controls. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun themeAndToolbarPluginsTakeEffectInTheReader() {
        runBlocking {
            AppHolder.app.readerSettingsStore.edit { it.remove(PluginPreferences.PLUGINS_KEY) }
            PluginLoader.installFromStore(AppHolder.app, "night-ink").getOrThrow()
            PluginLoader.installFromStore(AppHolder.app, "draft-tool").getOrThrow()
        }
        open("reader/qingshi-lane/qs-1")
        waitForText("傍晚的风从巷口", substring = true)
        val decor = rule.activity.window.decorView
        val page = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread { decor.draw(Canvas(page)) }
        // The page's left margin shows the theme plugin's background (0xFF14171C), not the default theme's.
        assertEquals(0xFF14171C.toInt(), page.getPixel(1, decor.height / 2))
        rule.onRoot().performTouchInput { click(center) }
        rule.waitUntil(10_000) { rule.onAllNodes(androidx.compose.ui.test.hasTestTag("plugin-toolbar-draft")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("plugin-toolbar-draft").assertTextEquals("内测")
    }
}
