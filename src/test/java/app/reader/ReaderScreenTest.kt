/*
 * Drives the reader screen of MainActivity through ReaderTestBase's open, waitForText, settings
 * and rule helpers, with native graphics for the whole class. The tests cover chapter navigation,
 * the drawer, paging by tap and volume key, a stored setting across a recreate, search, retry
 * after a failed load, shelf progress, continuous scrolling, Wi‑Fi-only prefetch, the rest
 * reminder, keep-screen-on and system bars. Many checks read something other than the screen's
 * state: the semantics tree, a page label such as 2/5, ChapterCache files, or the window's views.
 * Several tests change settings while the reader is open and expect it to follow.
 */
package app.reader

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import app.bookshelf.BookEntity
import app.bookshelf.BookshelfRepository
import app.input.AppHolder
import app.settings.ReaderSettingsRepository
import app.settings.settings
import app.ui.content.MainScreens
import com.telvanix.reader.data.api.BackendClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.test.onLast
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.cache.ChapterCache
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import org.junit.Test
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderScreenTest : ReaderTestBase() {
    /** Opens 青石巷的灯 chapter 1 and shows the controls with a tap in the middle. */
    private fun openFirstChapterWithControls() {
        open("reader/qingshi-lane/qs-1")
        waitForText("傍晚的风从巷口吹进来", substring = true)
        // The centre tap shows the controls that hold 目录, 设置 and 搜索.
        rule.onRoot().performTouchInput { click(center) }
    }

    @Test
    fun opensChapterAndGoesToTheNext() {
        open("reader/qingshi-lane/qs-1")
        waitForText("傍晚的风从巷口吹进来", substring = true)
        // onFirst is used because a chapter title can match more than one node, for example in the
        // drawer's list.
        rule.onAllNodesWithText("第一章 巷口").onFirst().assertIsDisplayed()
        // Scrolls the button into view before clicking it.
        rule.onNodeWithText("下一章").performScrollTo().performClick()
        // the chapter's text, not its title: the closed chapter drawer lists every title at once
        waitForText("第二天一早", substring = true)
        rule.onNodeWithText("第二天一早", substring = true).assertExists()
    }

    @Test
    fun aChapterChosenInTheDrawerOpens() {
        openFirstChapterWithControls()
        rule.onNodeWithText("目录").performClick()
        waitForText("青石巷的灯")
        rule.onNodeWithText("第三章 纸条").performClick()
        waitForText("纸条上只有一行字", substring = true)
    }

    @Test
    fun pageModeTurnsPagesByTapAndLargerFontGivesMorePages() {
        // pageMode = 1 gives paged reading, where the 第 1/3 章 label and the page labels such as
        // 1/N appear.
        settings { it.copy(pageMode = 1, fontSize = 18) }
        open("reader/qingshi-lane/qs-1")
        waitForText("第 1/3 章")
        val small = pageCount()
        settings { it.copy(fontSize = 40) }
        // A font of 40 must give more pages than the count read at 18; the wait covers the
        // re-pagination.
        rule.waitUntil(10_000) { pageCount() > small }
        // A tap at 90% of the width, at the vertical middle, turns one page forward, so the label
        // becomes 2/N with N read again.
        rule.onRoot().performTouchInput { click(centerRight.copy(x = width * 0.9f)) }
        waitForText("2/${pageCount()}")
    }

    @Test
    fun volumeDownTurnsThePageOnlyWhenEnabled() {
        settings { it.copy(pageMode = 1, fontSize = 40, volumeKeyPaging = false) }
        open("reader/qingshi-lane/qs-1")
        waitForText("1/", substring = true)
        // onKeyDown is called directly on the activity, on the UI thread, with a synthetic
        // volume-down event.
        rule.runOnUiThread { rule.activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)) }
        rule.waitForIdle()
        // With volumeKeyPaging off, the page stays at 1.
        rule.onNodeWithText("1/${pageCount()}").assertExists()
        settings { it.copy(volumeKeyPaging = true) }
        rule.waitForIdle()
        rule.runOnUiThread { rule.activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)) }
        waitForText("2/${pageCount()}")
    }

    @Test
    fun fontSizeSettingIsStoredAndSurvivesARestart() {
        openFirstChapterWithControls()
        rule.onNodeWithText("设置").performClick()
        rule.onNodeWithText("A+").performClick()
        // A+ must bring the stored fontSize to 19; polling the settings flow confirms the
        // DataStore write before the recreate.
        rule.waitUntil(5_000) { runBlocking { ReaderSettingsRepository(AppHolder.app).settings.first().fontSize } == 19 }
        rule.activityRule.scenario.recreate()
        openFirstChapterWithControls()
        rule.onNodeWithText("设置").performClick()
        // After the recreate, the settings panel must show the stored size of 19.
        rule.onNodeWithText("19").assertExists()
    }

    @Test
    fun searchFindsAWordInAnotherChapterAndJumpsThere() {
        openFirstChapterWithControls()
        rule.onNodeWithText("搜索").performClick()
        // The search box must be the only text field, because onNode fails on more than one match.
        rule.onNode(hasSetTextAction()).performTextInput("陈婆婆")
        waitForText("第二章 旧灯")
        rule.onNodeWithText("第二章 旧灯").performClick()
        waitForText("第二天一早", substring = true)
    }

    @Test
    fun failedLoadShowsRetryAndRetryLoads() {
        rule.waitUntil(30_000) { MainScreens.navController != null }
        val server = BackendClient.baseUrl
        // Port 9 on the loopback address makes the chapter load fail with 加载失败; the saved URL is
        // restored before 重试, so the retry reaches the server.
        BackendClient.setBaseUrl("http://127.0.0.1:9")
        open("reader/long-river/lr-1")
        waitForText("加载失败")
        BackendClient.setBaseUrl(server)
        rule.onNodeWithText("重试").performClick()
        waitForText("那一夜，长河上落下七颗星", substring = true)
    }

    private fun pageCount(): Int {
        // Takes the first node text that is entirely digits, a slash and digits, such as 3/7, so 第
        // 1/3 章 is skipped; with no such label, pageCount returns 0.
        val label = rule.onAllNodes(hasText("/", substring = true)).fetchSemanticsNodes()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
            .map { it.text }.firstOrNull { Regex("\\d+/\\d+").matches(it) } ?: return 0
        // For 3/7 this returns 7.
        return label.substringAfter('/').toInt()
    }

    @Test
    fun startReadingFromTheDetailPageAndProgressGoesToTheShelf() {
        runBlocking {
            // Puts the book on the shelf at qs-1, so there is a row whose lastChapterId can move
            // on.
            BookshelfRepository(AppHolder.app).dao.insert(BookEntity("qingshi-lane", "青石巷的灯", "林小舟", null, "qs-1", null, null, "reading", 0, 1L, 1L))
        }
        open("detail/qingshi-lane")
        waitForText("开始阅读")
        rule.onAllNodesWithText("开始阅读").onFirst().performClick()
        waitForText("傍晚的风从巷口吹进来", substring = true)
        rule.onNodeWithText("下一章").performScrollTo().performClick()
        // Polls the DAO until, after 下一章, the row's lastChapterId becomes qs-2.
        rule.waitUntil(10_000) { runBlocking { BookshelfRepository(AppHolder.app).dao.findBySlug("qingshi-lane")?.lastChapterId } == "qs-2" }
    }

    @Test
    fun continuousScrollAppendsTheNextChapterAtTheListEnd() {
        settings { it.copy(continuousScroll = true, pageMode = 0) }
        open("reader/qingshi-lane/qs-1")
        // chapter texts, not titles: the closed chapter drawer lists every title at once
        waitForText("傍晚的风从巷口吹进来", substring = true)
        // The reading list is a scrollable node containing chapter 1's text; onLast is used
        // because more than one scrollable node can match.
        val readingList = hasScrollAction() and hasAnyDescendant(hasText("傍晚的风从巷口吹进来", substring = true))
        // at the list's end the next chapter is appended to the same list
        scrollReadingListTo(readingList, "第二天一早")
        // Scrolling back to chapter 1's opening inside the same list shows that both chapters are
        // in one list.
        rule.onAllNodes(readingList).onLast().performScrollToNode(hasText("傍晚的风从巷口吹进来", substring = true))
        rule.onAllNodes(hasText("傍晚的风从巷口吹进来", substring = true) and hasAnyAncestor(readingList)).onFirst().assertIsDisplayed()
    }

    @Test
    fun continuousScrollPutsThePreviousChapterInFrontAtTheListTop() {
        settings { it.copy(continuousScroll = true, pageMode = 0) }
        open("reader/qingshi-lane/qs-2")
        waitForText("第二天一早", substring = true)
        // once the next chapter is appended, the list's top loads chapter 1 in front of chapter 2
        val readingList = hasScrollAction() and hasAnyDescendant(hasText("第二天一早", substring = true))
        // Reaching chapter 1's text from chapter 2 shows that the previous chapter was put in
        // front.
        scrollReadingListTo(readingList, "傍晚的风从巷口吹进来")
        // the last chapter's footer closes the book
        scrollReadingListTo(readingList, "—— 全文完 ——")
    }

    /** Scrolls the reading list until [text] is in it (its chapter may still be on its way). */
    private fun scrollReadingListTo(readingList: SemanticsMatcher, text: String) = rule.waitUntil(15_000) {
        // performScrollToNode throws while the chapter is still loading; runCatching turns that
        // into a false poll result, so the scroll is retried for up to 15 s.
        runCatching { rule.onAllNodes(readingList).onLast().performScrollToNode(hasText(text, substring = true)) }.isSuccess
    }

    @Test
    fun prefetchOfTheNextChapterWaitsForWifiWhenSetSo() {
        settings { it.copy(prefetchWifiOnly = true) }
        open("reader/qingshi-lane/qs-1")
        waitForText("傍晚的风从巷口吹进来", substring = true)
        rule.waitForIdle()
        // While the network has no Wi‑Fi transport, qs-2 must not have been prefetched into
        // ChapterCache.
        assertFalse(ChapterCache.fileFor("qs-2").exists())
        val cm = AppHolder.app.getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        // Gives the active network a Wi‑Fi transport. After moving on to qs-2, the next chapter,
        // qs-3, must then appear in the cache.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        rule.onNodeWithText("下一章").performScrollTo().performClick()
        waitForText("第二天一早", substring = true)
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); ChapterCache.fileFor("qs-3").exists() }
    }

    @Test
    fun restReminderShowsAfterTheChosenMinutes() {
        // restReminderMinutes = 0 makes the reminder due at the first check.
        settings { it.copy(restReminderEnabled = true, restReminderMinutes = 0) }
        open("reader/qingshi-lane/qs-1")
        waitForText("傍晚的风从巷口吹进来", substring = true)
        // the check runs every 30 s (the test clock)
        rule.mainClock.advanceTimeBy(31_000)
        waitForText("休息一下吧")
        // With 0 minutes set, the message reports about 0 minutes.
        waitForText("你已经连续阅读约 0 分钟了，起来活动活动、看看远处，保护眼睛~")
        // dismissed, the reading clock restarts and the next check runs on
        rule.onNodeWithText("好的，休息一下").performClick()
        rule.mainClock.advanceTimeBy(31_000)
        waitForText("傍晚的风从巷口吹进来", substring = true)
    }

    /**
     * The settings panel's 屏幕常亮 switch stores the flag (ValueAdapter 0), and SearchScreen's effect keeps the screen
     * on through the reader's view (ViewRootImpl hands it to the window).
     */
    @Test
    fun keepScreenOnFollowsTheSetting() {
        openFirstChapterWithControls()
        rule.onNodeWithText("设置").performClick()
        // the switch on the label's line
        val line = rule.onNodeWithText("屏幕常亮").performScrollTo().fetchSemanticsNode().boundsInRoot.center.y
        val switches = rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch))
        // Picks the switch whose bounds span that y; if none does, indexOfFirst gives -1 and the
        // lookup fails.
        switches[switches.fetchSemanticsNodes().indexOfFirst { line in it.boundsInRoot.top..it.boundsInRoot.bottom }].performClick()
        // keptOn searches the whole decor view tree, because the flag can sit on any descendant
        // view.
        rule.waitUntil(5_000) { keptOn(rule.activity.window.decorView) }
        // Turning the setting off through the store, not through the switch, must clear the flag
        // again.
        settings { it.copy(keepScreenOn = false) }
        rule.waitUntil(5_000) { !keptOn(rule.activity.window.decorView) }
    }

    /** StatusBarAppearanceEffect: the system bars hide while reading and show with the controls (the window's requested types). */
    @Test
    fun systemBarsShowOnlyWithTheControls() {
        open("reader/qingshi-lane/qs-1")
        waitForText("傍晚的风从巷口吹进来", substring = true)
        val window = rule.activity.window
        // getRequestedVisibleTypes is called by reflection on the window's insets controller; it
        // returns a bitmask of WindowInsets types.
        val requested = window.insetsController!!.javaClass.getMethod("getRequestedVisibleTypes")
        // The status bars count as shown when their bit is set in that mask.
        val bars = { (requested.invoke(window.insetsController) as Int) and android.view.WindowInsets.Type.statusBars() != 0 }
        rule.waitUntil(5_000) { !bars() }
        rule.onRoot().performTouchInput { click(center) }
        rule.waitUntil(5_000) { bars() }
        // While hidden, the bars come back only transiently on a swipe.
        assertEquals(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, WindowCompat.getInsetsController(window, window.decorView).systemBarsBehavior)
    }

    /**
     * Recurses through every child of every ViewGroup and is true as soon as any view has
     * keepScreenOn set.
     */
    private fun keptOn(v: View): Boolean =
        v.keepScreenOn || (v is ViewGroup && (0 until v.childCount).any { keptOn(v.getChildAt(it)) })
}
