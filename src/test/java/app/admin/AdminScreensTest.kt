/*
 * Robolectric tests drive MainActivity's admin screens end to end against StubRule. Each test logs
 * in on the test thread, opens a route, acts through Compose semantics matchers, and then waits
 * for something it can observe. That can be visible text, the route on MainScreens.navController,
 * Robolectric's recorded toast or a recorded activity start, because screens load asynchronously.
 * Edits made on one screen, such as a renamed book or a new character, are checked again on
 * another screen reached through the same shared navController.
 */
package app.admin

import android.content.Intent
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import app.account.openRoute
import app.account.waitForText
import app.remote.StubRule
import app.repo.login
import app.ui.content.MainScreens
import com.telvanix.reader.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdminScreensTest {
    /**
     * Order 0 makes StubRule the outer rule, so it is in place before the order 1 activity rule
     * launches MainActivity and the app sends its first requests.
     */
    @get:Rule(order = 0)
    val stub = StubRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Every account uses the same password. The login finishes on the test thread before the route
     * opens, so the screen loads with that session.
     */
    private fun open(user: String, route: String) {
        runBlocking { login(user, "pw-12345678") }
        rule.openRoute(route)
    }

    /** The [index]th of a card's buttons (their labels are the first commit's blank ones), found beside [text]. */
    private fun cardButton(text: String, index: Int): SemanticsNodeInteraction {
        // A card's buttons are the clickable siblings of its text. In these tests, index 0 opens
        // the editor and index 1 is the second action: the characters list for a book, or deletion
        // for a character.
        val button = hasClickAction() and hasAnySibling(hasText(text))
        // Waits until there are more than index matches, because cards arrive asynchronously. For
        // index 1, at least two buttons must sit beside the text.
        rule.waitUntil(20_000) { rule.onAllNodes(button).fetchSemanticsNodes().size > index }
        return rule.onAllNodes(button)[index]
    }

    private fun field(label: String) = rule.onNode(hasSetTextAction() and hasText(label, substring = true))

    /**
     * Pops the shared back stack on the UI thread. The !! throws if MainScreens has not yet set
     * its navController.
     */
    private fun back() = rule.runOnUiThread { MainScreens.navController!!.popBackStack() }

    /**
     * Toasts are not in the Compose tree, so this polls Robolectric's latest toast up to 200 times
     * with a 100 ms sleep, about 20 seconds plus idle time. Only the newest toast counts, so a
     * later toast can hide the expected one.
     */
    private fun waitToast(text: String) {
        repeat(200) {
            rule.waitForIdle()
            if (ShadowToast.getTextOfLatestToast() == text) return
            Thread.sleep(100)
        }
        throw AssertionError("no toast $text (last: ${ShadowToast.getTextOfLatestToast()})")
    }

    @Test
    fun creatorCenterEntriesOpenTheirScreens() {
        open("admin", "settings")
        rule.onNodeWithText("创作者中心").performClick()
        rule.waitForText("管理功能已内嵌到 App")
        rule.waitForIdle()
        // These are the clickable nodes inside the scrolling creator-center list, in layout order.
        // The loop relies on indexes 0 to 2 being the three admin entries and index 3 the
        // reading-stats entry.
        val entries = rule.onAllNodes(hasClickAction() and hasAnyAncestor(hasScrollAction()))
        // the character admin, the book admin and the announcement admin, each left by back
        listOf("青石巷的灯", "书籍编辑", "+ 新建公告").forEachIndexed { i, shown ->
            entries[i].performClick()
            rule.waitForText(shown)
            back()
            rule.waitForIdle()
            rule.waitForText("管理功能已内嵌到 App")
        }
        entries[3].performClick()
        rule.waitUntil(10_000) { MainScreens.navController!!.currentDestination?.route == "reading-stats" }
        rule.runOnUiThread { MainScreens.navController!!.navigate("account") }
        rule.onNodeWithText("管理后台").performScrollTo().performClick()
        // Robolectric records the started activity instead of launching it.
        // peekNextStartedActivity waits without consuming it, and nextStartedActivity then takes
        // it.
        rule.waitUntil(10_000) { shadowOf(rule.activity.application).peekNextStartedActivity() != null }
        val opened = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The admin entry hands off to a VIEW intent whose URL carries the admin sso consume path
        // with a token.
        assertTrue(opened.dataString!!.contains("/api/admin/sso/consume?token="))
    }

    @Test
    fun adminSearchesPagesRenamesABookAndOpensItsCharacters() {
        open("admin", "book-admin")
        rule.waitForText("bookId: cloud-sea")
        rule.onNodeWithTag("admin-book-query").performTextReplacement("青石")
        rule.onNodeWithText("搜索").performClick()
        // Once the cloud-sea card is gone, the search result has replaced the list. Waiting for
        // that absence keeps the next cardButton from hitting a stale card.
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("bookId: cloud-sea")).fetchSemanticsNodes().isEmpty() }
        cardButton("bookId: qingshi-lane", 0).performClick()
        field("书名").performTextReplacement("青石巷的灯（修订）")
        rule.onNodeWithText("保存").performClick()
        rule.waitForText("已保存")
        rule.waitForText("青石巷的灯（修订）")
        cardButton("bookId: qingshi-lane", 1).performClick()
        rule.waitForText("+ 新增角色")
        rule.waitForText("阿远")
        back()
        rule.onNodeWithText("下一页").performClick()
        rule.waitForText("第 2 页")
        // The renamed title must also reach the reader-facing library grid, not only the admin
        // list.
        rule.runOnUiThread { MainScreens.navController!!.navigate("booklibrary") }
        rule.waitUntil(20_000) {
            rule.onAllNodes(hasText("青石巷的灯（修订）") and hasAnyAncestor(hasTestTag("library-grid"))).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun adminCreatesEditsThenDeletesACharacter() {
        open("admin", "character-admin/main/cloud-sea")
        rule.onNodeWithTag("character-new").performClick()
        field("角色名").performTextReplacement("测试角色")
        field("简介").performTextReplacement("云海边的摆渡人")
        rule.onNodeWithText("保存").performClick()
        rule.waitForText("已保存")
        rule.waitForText("云海边的摆渡人")
        cardButton("测试角色", 0).performClick()
        // The match is limited to the dialog, so the role option inside it is clicked rather than
        // any other 主角 text on the screen.
        rule.onNode(hasText("主角") and hasAnyAncestor(isDialog())).performClick()
        rule.onNodeWithText("保存").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("主角") and hasAnySibling(hasText("测试角色"))).fetchSemanticsNodes().isNotEmpty() }
        rule.runOnUiThread { MainScreens.navController!!.navigate("detail/cloud-sea") }
        // the characters row sits below the book header: scroll the detail list to it once loaded
        rule.waitUntil(20_000) {
            // performScrollToNode throws until the node exists, and runCatching turns each throw
            // into another poll.
            runCatching { rule.onNodeWithTag("detail-list").performScrollToNode(hasText("测试角色")) }.isSuccess
        }
        back()
        cardButton("测试角色", 1).performClick()
        rule.waitForText("已删除")
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("测试角色")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun announcementNeedsTitleAndBodyThenIsEditedAndDeleted() {
        open("admin", "announcement-admin")
        rule.onNodeWithTag("announcement-new").performClick()
        field("标题").performTextReplacement("维护通知")
        rule.onNodeWithTag("announcement-publish").performClick()
        // With only a title filled in, publishing is refused with this on-screen message.
        rule.waitForText("标题与正文均不能为空")
        field("正文").performTextReplacement("今晚十点停机维护")
        rule.onNodeWithTag("announcement-publish").performClick()
        // Success is reported as a toast, so waitToast is used instead of waitForText.
        waitToast("已发布")
        rule.waitForText("今晚十点停机维护")
        rule.onNode(hasText("编辑") and hasAnySibling(hasText("维护通知"))).performClick()
        field("正文").performTextReplacement("改到十一点")
        rule.onNodeWithTag("announcement-publish").performClick()
        rule.waitForText("改到十一点")
        rule.onNodeWithTag("announcement-delete-维护通知").performClick()
        waitToast("已删除")
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("announcement-delete-维护通知").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun nonAdminIsRefused() {
        // reader2 is not an admin account. The screen still opens, but saving is refused with a
        // permission message.
        open("reader2", "character-admin/main/cloud-sea")
        rule.onNodeWithTag("character-new").performClick()
        field("角色名").performTextReplacement("越权角色")
        rule.onNodeWithText("保存").performClick()
        rule.waitForText("无权限（请用管理员账号登录）")
        rule.runOnUiThread { MainScreens.navController!!.navigate("book-admin") }
        rule.waitForText("搜索失败（请用管理员账号登录）")
    }
}
