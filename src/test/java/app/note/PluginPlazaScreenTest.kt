/*
 * Exercises the plugin plaza screen of MainActivity under Robolectric. The tests cover installing,
 * disabling, enabling and uninstalling a plaza plugin, the section headers, the local annotations
 * list, and re-editing a DIY plugin whose new label then shows in the reader's selection menu.
 * Before each test, noPlugins removes PLUGINS_KEY from the reader settings store, so every test
 * starts with no stored plugin list. Buttons are found by their text inside a named card. Toasts
 * are read from ShadowToast after idling the main Looper, so anything still pending on it has run
 * first.
 */
package app.note

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.hasText
import app.account.openRoute
import app.account.waitForText
import app.remote.StubRule
import annotation.AnnotationEntity
import annotation.AnnotationStorage
import app.bookshelf.BookEntity
import app.bookshelf.BookshelfRepository
import app.input.AppHolder
import app.plugin.AnnotationCap
import app.plugin.PluginLoader
import app.plugin.PluginPreferences
import app.settings.readerSettingsStore
import app.ui.content.MainScreens
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.runBlocking
import com.telvanix.reader.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
    /**
     * Wrapped by StubRule in the chain below, so StubRule's setup runs before this rule launches
     * the activity.
     */
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StubRule()).around(rule)

    /** The reader preferences outlive each test in this JVM: start with no plugin installed. */
    @Before
    fun noPlugins() = runBlocking { AppHolder.app.readerSettingsStore.edit { it.remove(PluginPreferences.PLUGINS_KEY) }; Unit }

    /**
     * Counts the matching nodes without asserting anything; zero is a valid answer, which lets a
     * test check that a button has disappeared.
     */
    private fun count(matcher: SemanticsMatcher) = rule.onAllNodes(matcher).fetchSemanticsNodes().size

    /** A control of the plugin card named [name]: the card is the control's parent node. */
    private fun inCard(name: String, control: SemanticsMatcher) = control and hasParent(hasText(name))
    /**
     * Matches only the 安装 node whose parent also has the text 摘抄卡片, so buttons on other plugin
     * cards never match.
     */
    private val install = inCard("摘抄卡片", hasText("安装"))
    /**
     * The same card restriction applied to the enable switch: it matches any toggleable node whose
     * parent carries 摘抄卡片.
     */
    private val toggle = inCard("摘抄卡片", isToggleable())

    @Test
    fun installDisableEnableUninstall() {
        rule.openRoute("plugin-plaza")
        // Exactly two cards must carry the 已内置 mark.
        assertTrue(rule.onAllNodesWithText("已内置").fetchSemanticsNodes().size == 2)
        // Retries for up to 10 s, because performScrollToNode throws while the card is not yet in
        // the list; runCatching turns each failure into a false poll result.
        rule.waitUntil(10_000) { runCatching { rule.onNodeWithTag("plugin-plaza").performScrollToNode(install) }.isSuccess }
        // The plaza lists the public plugins only.
        assertTrue(rule.onAllNodesWithText("内测工具").fetchSemanticsNodes().isEmpty())
        rule.onNode(install).performClick()
        // Idles the main Looper on every poll, so a toast posted there is shown before ShadowToast
        // is read.
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() != null }
        // Installing removes this card's 安装 button, so none is left to count.
        assertEquals(0, count(install))
        assertEquals("已安装：摘抄卡片", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithTag("plugin-plaza").performScrollToNode(toggle)
        // The first click must make 已停用 appear; the second click must remove every 已停用 text again.
        rule.onNode(toggle).performClick()
        rule.waitForText("已停用")
        rule.onNode(toggle).performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("已停用").fetchSemanticsNodes().isEmpty() }
        rule.onNode(inCard("摘抄卡片", hasText("卸载"))).performClick()
        // Uninstalling brings back exactly one 安装 button on the card.
        rule.waitUntil(10_000) { count(install) == 1 }
    }

    /** The section headers and the empty-installed hint are the first commit's PlazaItemContent pieces (MenuItems). */
    @Test
    fun sectionHeadersAndEmptyInstalledHint() {
        rule.openRoute("plugin-plaza")
        rule.waitForText("官方内置")
        // The third text is the empty-installed hint; it shows because noPlugins cleared the
        // plugin list before the test.
        for (text in listOf("广场精选", "已安装（DIY / 广场）", "还没有安装任何插件，去广场看看吧~")) {
            // Each text is scrolled to before the check, because a lazy list keeps only composed
            // items in the semantics tree.
            rule.onNodeWithTag("plugin-plaza").performScrollToNode(hasText(text))
            rule.onNodeWithText(text).assertExists()
        }
    }

    @Test
    fun annotationsListShowsBookTitleNewestFirstAndDeletes() {
        val app = AppHolder.app
        // The shelf row gives the annotations list a book title to show; s-anno is the slug that
        // both annotations below point to.
        runBlocking { BookshelfRepository(app).dao.insert(BookEntity("s-anno", "标注之书", "甲", "cover", "c1", null, null, "reading", 0, 1L, 1L)) }
        // The two annotations end with 10 and 20, which sets their order, and only a-new carries
        // the note 批注, so that note text shows which card is which.
        AnnotationStorage.saveAnnotations(app, "s-anno", listOf(
            AnnotationEntity("a-old", "main", "s-anno", "c1", "highlight", 0, 4, "旧的划线", -14336, null, 10L),
            AnnotationEntity("a-new", "main", "s-anno", "c1", "excerpt", 5, 9, "新的摘抄", null, "批注", 20L),
        ))
        rule.openRoute("plugin-plaza")
        rule.onNodeWithText("我的标注").performClick()
        rule.waitForText("批注")
        val titles = rule.onAllNodesWithText("标注之书").fetchSemanticsNodes()
        // Each card shows the book title, so two nodes match it.
        assertEquals(2, titles.size)
        // Newest first: the first card's delete icon removes the later annotation (the one with the note).
        rule.onAllNodesWithContentDescription("删除")[0].performClick()
        // The disappearance of 批注 confirms that the deleted card was a-new.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("批注").fetchSemanticsNodes().isEmpty() }
        // Storage keeps only a-old, which proves the delete reached AnnotationStorage and not just
        // the screen.
        assertEquals(listOf("a-old"), AnnotationStorage.loadAnnotations(app, "s-anno").map { it.clientId })
    }

    /**
     * 创意工坊 opens the plugin manager: a plugin made from a template (a new plugin) is opened again from its list,
     * renamed and saved under its id; the preview tab shows it, and the reader's selection menu offers its new label.
     */
    @Test
    fun diyPluginIsEditedAgainInThePluginManager() {
        rule.openRoute("plugin-plaza")
        rule.onNodeWithText("创意工坊：新建标注插件").performClick()
        rule.onNodeWithText("模板").performClick()
        rule.onAllNodesWithText("使用")[0].performClick()
        rule.onNodeWithTag("diy-save").performClick()
        // Saving the first template must produce a toast naming 划线.
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == "已保存到本机：划线" }
        rule.onNodeWithText("插件").performClick()
        rule.onNodeWithText("编辑").performClick()
        // With the name cleared, saving must be refused; the toast is asserted on the next lines
        // without any wait or Looper idle.
        rule.onNodeWithTag("diy-name").performTextClearance()
        rule.onNodeWithTag("diy-save").performClick()
        assertEquals("名称和显示名不能为空", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithTag("diy-name").performTextInput("金句")
        rule.onNodeWithTag("diy-label").performTextClearance()
        rule.onNodeWithTag("diy-label").performTextInput("摘金句")
        rule.onNodeWithTag("diy-save").performClick()
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == "已更新：金句" }
        // single() fails if the edit added a second plugin instead of replacing the first one.
        val saved = runBlocking { PluginLoader.installed(AppHolder.app).first() }.single()
        // The edited manifest must be at version 2 with the annotation label 摘金句, and the type
        // highlight and colour unchanged.
        assertEquals(2 to AnnotationCap("highlight", "摘金句", -14336, false), saved.manifest.version to saved.manifest.capabilities.annotation)
        rule.waitForText("🛠️ 金句")
        rule.runOnUiThread { MainScreens.navController!!.navigate("reader/qingshi-lane/qs-1") }
        rule.waitForText("傍晚的风从巷口")
        // The centre tap shows the controls. 划词标注 then turns on selection mode, and SetSelection
        // on the one node that offers it selects characters 2 to 6 of the chapter text; onNode
        // fails if more than one node offers it.
        rule.onRoot().performTouchInput { click(center) }
        rule.onNodeWithContentDescription("划词标注").performClick()
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetSelection)).performSemanticsAction(SemanticsActions.SetSelection) { it(2, 6, true) }
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("plugin-annotate-highlight").fetchSemanticsNodes().isNotEmpty() }
        // The menu item is tagged by the annotation type, and its text must be the new label.
        rule.onNodeWithTag("plugin-annotate-highlight").assertTextEquals("摘金句")
    }
}
