package app.note

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.datastore.preferences.core.edit
import annotation.AnnotationStorage
import app.input.AppHolder
import app.plugin.PluginPreferences
import app.plugin.BundledPlugins
import app.plugin.PluginLoader
import app.reader.ReaderTestBase
import app.settings.readerSettingsStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** An installed annotation plugin in the reader's selection menu, and its annotation in the local annotations list. */
@RunWith(RobolectricTestRunner::class)
class PluginReaderTest : ReaderTestBase() {
    @Test
    fun annotationPluginMarksSelectedTextAndTheListShowsIt() {
        runBlocking {
            AppHolder.app.readerSettingsStore.edit { it.remove(PluginPreferences.PLUGINS_KEY) }
            PluginLoader.savePlugin(BundledPlugins.manifests.first { it.id == "builtin.bookmark" })
        }
        open("reader/qingshi-lane/qs-1")
        waitForText("傍晚的风从巷口", substring = true)
        rule.onRoot().performTouchInput { click(center) }
        rule.onNodeWithText("标注").performClick()
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetSelection)).performSemanticsAction(SemanticsActions.SetSelection) {
            it(2, 6, true)
        }
        rule.waitForIdle()
        rule.onNodeWithTag("plugin-annotate-bookmark").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("已添加「书签」", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("bookmark" to "傍晚的风"), AnnotationStorage.loadAnnotations(AppHolder.app, "qingshi-lane").map { it.type to it.quotedText })
        open("plugin-plaza")
        rule.onNodeWithText("我的标注").performClick()
        waitForText("傍晚的风")
        // The book is not on the shelf, so the list names it by its id.
        rule.onNodeWithText("qingshi-lane").assertExists()
    }
}
