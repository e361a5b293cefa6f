/*
 * Runs the booklist screens of MainActivity (the "booklists" plaza and the "booklist/{id}" detail)
 * under Robolectric Compose tests, against a StubServer started per test instance. The @Before
 * step connects the settings to that server, registers bob, keeps the id of the list bob creates
 * in bobList, and then registers alice. Helpers read state back through BooklistApi, so each test
 * checks both the screen and the server. Several buttons have no label, so matchers pick them by
 * role, by a missing content description or by an ancestor's test tag.
 */
package app.reader.ui2

import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.booklist.BooklistApi
import app.post.PostRepository
import app.repo.register
import app.settings.AppSettingsRepository
import app.ui.content.MainScreens
import com.telvanix.reader.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class BooklistScreensTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val server = StubServer.start(0)
    private lateinit var bobList: String

    /** bob makes a booklist, then alice signs in. */
    @Before
    fun signIn() {
        rule.waitUntil(30_000) { MainScreens.navController != null }
        runBlocking {
            AppSettingsRepository(rule.activity.applicationContext).run { setServerUrl(server.baseUrl); connectBackend() }
            register("bob", "pw", "bob@example.invalid")
            // createTag returns the new list's id, kept for collectAnotherUsersListAndDeleteMine.
            bobList = BooklistApi.createTag("鲍勃推荐", null, null).getOrThrow()
            register("alice", "pw", "alice@example.invalid")
        }
    }

    /**
     * Page 1 of the "mine" lists, read from the server as the current user.
     */
    private fun myLists() = runBlocking { BooklistApi.getBooklists("mine", 1).getOrThrow().booklists }

    /**
     * Book ids of the first of my lists, in stored order, so a reorder can be compared as a list.
     */
    private fun myItems() = runBlocking { BooklistApi.getDetail(myLists().first().id).getOrThrow().items.map { it.bookId } }

    @After
    fun stop() = server.stop()

    /** The top bar's "+" (an icon with no description, the only such button). */
    private val noDescription = SemanticsMatcher("no description") { SemanticsProperties.ContentDescription !in it.config }

    /**
     * NavController calls are made on the UI thread.
     */
    private fun open(route: String) = rule.runOnUiThread { MainScreens.navController!!.navigate(route) }

    /**
     * Waits up to 10 s for any node whose text contains [text].
     */
    private fun waitFor(text: String) = rule.waitUntil(10_000) {
        (rule as SemanticsNodeInteractionsProvider).onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Opens the search sheet, searches [word] and adds the result tagged with [slug]; it then
     * waits for the search field to disappear, so the sheet has closed before the caller goes on.
     */
    private fun addBook(word: String, slug: String) {
        rule.onNodeWithText("添加书籍").performClick()
        rule.onNodeWithTag("booklist-search").performTextInput(word)
        rule.onNodeWithText("搜索").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("booklist-add-$slug").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("booklist-add-$slug").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("booklist-search").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun createAddMoveAndRemoveBooks() {
        open("booklists")
        // The "+" is the clickable node that has role Button and no content description.
        rule.onNode(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and noDescription).performClick()
        // A blank title is refused: the form stays and no list is made.
        rule.onNodeWithText("保存").performClick()
        // The first text field is taken as the title field.
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("私藏仙侠")
        rule.onNodeWithText("保存").performClick()
        // The new list is confirmed by polling the server, not the screen.
        rule.waitUntil(10_000) { myLists().isNotEmpty() }
        assertEquals(listOf("私藏仙侠"), myLists().map { it.title })
        val id = myLists().first().id
        // The 我的 filter chip exposes role Checkbox.
        rule.onNode(hasText("我的") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox)).performClick()
        waitFor("私藏仙侠")
        rule.onNodeWithText("私藏仙侠").performClick()
        waitFor("这本书单还没有收录书籍")
        addBook("青石", "qingshi-lane")
        waitFor("青石巷的灯")
        addBook("云海", "cloud-sea")
        // Scrolls until a 上移 button has been composed for the two books.
        rule.waitUntil(10_000) { runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasContentDescription("上移")) }.isSuccess }
        // onNodeWithContentDescription fails unless exactly one 上移 node exists.
        rule.onNodeWithContentDescription("上移").performClick()
        // Moving 云海 up gives the stored order [cloud-sea, qingshi-lane].
        rule.waitUntil(10_000) { myItems() == listOf("cloud-sea", "qingshi-lane") }
        rule.runOnUiThread { MainScreens.navController!!.popBackStack() }
        // Reopening by route loads the detail afresh, so the order below comes from the server.
        open("booklist/$id")
        waitFor("收录书籍")
        rule.waitUntil(10_000) { runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasTestTag("booklist-item-qingshi-lane")) }.isSuccess }
        val top = rule.onNodeWithTag("booklist-item-cloud-sea").fetchSemanticsNode().boundsInRoot.top
        // A smaller top bound means cloud-sea is drawn above qingshi-lane.
        assertEquals(true, top < rule.onNodeWithTag("booklist-item-qingshi-lane").fetchSemanticsNode().boundsInRoot.top)
        // Picks the 移除 button inside the cloud-sea item only.
        rule.onNode(hasText("移除") and hasAnyAncestor(hasTestTag("booklist-item-cloud-sea"))).performClick()
        rule.waitUntil(10_000) { myItems() == listOf("qingshi-lane") }
    }

    @Test
    fun editMyListOnThePlaza() {
        val mine = runBlocking { BooklistApi.createTag("旧名字", null, null).getOrThrow() }
        open("booklists")
        waitFor("旧名字")
        // onNodeWithContentDescription needs exactly one match, so only the user's own list may
        // show 编辑书单.
        rule.onNodeWithContentDescription("编辑书单").performClick()
        rule.onNode(hasSetTextAction() and hasText("旧名字")).performTextReplacement("新名字")
        rule.onNodeWithText("保存").performClick()
        // The rename is confirmed on the server before the plaza is checked.
        rule.waitUntil(10_000) { runBlocking { BooklistApi.getDetail(mine).getOrThrow().title } == "新名字" }
        waitFor("新名字")
    }

    @Test
    fun collectAnotherUsersListAndDeleteMine() {
        val mine = runBlocking { BooklistApi.createTag("待删书单", null, null).getOrThrow() }
        open("booklist/$bobList")
        waitFor("收藏 0")
        // Another user's list offers no 添加书籍 button.
        assertEquals(0, rule.onAllNodesWithText("添加书籍").fetchSemanticsNodes().size)
        rule.onNodeWithTag("booklist-collect").performClick()
        waitFor("已收藏 1")
        // The share button is the clickable node in the top bar that has no content description.
        rule.onNode(hasClickAction() and hasAnyAncestor(hasTestTag("booklist-bar-actions")) and noDescription).performClick()
        // No post was made before in this class, so one square post means the share reached the
        // server.
        rule.waitUntil(10_000) { runBlocking { PostRepository.getPosts("square", 1, 10, null, null) }.getOrNull()?.items?.size == 1 }
        // The toast comes from the main looper, so it is idled on each poll.
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() != null }
        assertEquals("已分享到书友圈", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithContentDescription("举报").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("广告")
        rule.onNodeWithText("提交举报").performClick()
        // Waits until a toast other than the share toast appears.
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() != "已分享到书友圈" }
        assertEquals("举报已提交，感谢反馈", ShadowToast.getTextOfLatestToast())
        open("booklists")
        waitFor("待删书单")
        // Only the user's own list shows 删除书单, so this single match is 待删书单's button.
        rule.onNodeWithContentDescription("删除书单").performClick()
        waitFor("确定要删除「待删书单」吗？")
        rule.onNodeWithText("删除").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("待删书单").fetchSemanticsNodes().isEmpty() }
        open("booklist/$mine")
        // The deleted list's detail shows the not-found text.
        waitFor("书单不存在或已删除")
    }

    /** My list [title] holding 云海行舟, opened with that book's note sheet (a long press on the book). */
    private fun openNoteEditor(title: String): String {
        // The book is added through the API before the page opens, so the list holds exactly one
        // item.
        val mine = runBlocking { BooklistApi.createTag(title, null, null).getOrThrow().also { BooklistApi.addItem(it, "cloud-sea", null, null).getOrThrow() } }
        open("booklist/$mine")
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("booklist-item-cloud-sea").fetchSemanticsNodes().isNotEmpty() }
        // A long press on the book opens its note sheet.
        rule.onNodeWithTag("booklist-item-cloud-sea").performTouchInput { longClick() }
        waitFor("编辑推荐语")
        return mine
    }

    /** The note sheet's save button (its label is hidden). */
    private val noteSave = hasClickAction() and hasAnyAncestor(hasTestTag("booklist-note-sheet")) and !hasSetTextAction()

    /** The note editor closes only when the save succeeded (ResultToastAction 1), and the note shows. */
    @Test
    fun writeABooksNote() {
        val mine = openNoteEditor("备注书单")
        rule.onNode(hasSetTextAction()).performTextInput("慢热但好看")
        rule.onNode(noteSave).performClick()
        // The sheet counts as closed once no text field is left.
        rule.waitUntil(10_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
        // single() also checks that the list still holds exactly one book.
        assertEquals("慢热但好看", runBlocking { BooklistApi.getDetail(mine).getOrThrow().items.single().note })
        waitFor("慢热但好看")
    }

    /** A refused save toasts the server's reason and leaves the note editor open. */
    @Test
    fun aRefusedNoteSaveKeepsTheEditor() {
        val mine = openNoteEditor("将删书单")
        // The list is deleted on the server while its note editor is open, so the save must fail.
        runBlocking { BooklistApi.deleteBooklist(mine).getOrThrow() }
        rule.onNode(noteSave).performClick()
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() != null }
        // The toast carries the HTTP status text of the failed call.
        assertEquals("HTTP 404 Not Found", ShadowToast.getTextOfLatestToast())
        // One text field left means the note editor is still open.
        assertEquals(1, rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size)
    }

    /**
     * Filter chips are matched by their text together with role Checkbox.
     */
    private fun chip(label: String) = hasText(label) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox)

    /** 全部 shows every list with the edit / delete icons on my own only; 官方 drops users' lists; 我的 asks a guest to log in. */
    @Test
    fun tabsAndTheOwnersButtons() {
        runBlocking { BooklistApi.createTag("爱丽丝的", null, null).getOrThrow() }
        open("booklists")
        waitFor("鲍勃推荐")
        waitFor("爱丽丝的")
        // Both lists show, but only alice's own carries the delete icon, so exactly one is
        // expected.
        assertEquals(1, rule.onAllNodesWithContentDescription("删除书单").fetchSemanticsNodes().size)
        rule.onNode(chip("官方")).performClick()
        // 官方 leaves out users' lists; here only users' lists exist, so its empty state shows.
        waitFor("还没有书单，点右上角新建一个吧")
        // Logging out makes the 我的 tab show its guest prompt.
        runBlocking { AppSettingsRepository(rule.activity.applicationContext).logout() }
        rule.onNode(chip("我的")).performClick()
        waitFor("登录后可查看你创建的书单")
    }

    /** The owner's top bar: edit saves a new title; delete, once confirmed, removes the list and leaves the page. */
    @Test
    fun ownerEditsAndDeletesFromTheDetail() {
        val mine = runBlocking { BooklistApi.createTag("旧书单", null, null).getOrThrow() }
        open("booklist/$mine")
        waitFor("这本书单还没有收录书籍")
        // The bar's clickable nodes in order: index 0 is taken as edit, index 1 as delete.
        val bar = hasClickAction() and hasAnyAncestor(hasTestTag("booklist-bar-actions"))
        rule.onAllNodes(bar)[0].performClick()
        rule.onNode(hasSetTextAction() and hasText("旧书单")).performTextReplacement("新书单")
        rule.onNodeWithText("保存").performClick()
        rule.waitUntil(10_000) { runBlocking { BooklistApi.getDetail(mine).getOrThrow().title } == "新书单" }
        rule.onAllNodes(bar)[1].performClick()
        waitFor("确定要删除「新书单」吗？")
        rule.onNodeWithText("删除").performClick()
        // Fetching the deleted list's detail must now fail.
        rule.waitUntil(10_000) { runBlocking { BooklistApi.getDetail(mine) }.isFailure }
        // The page is left once its empty-state text is no longer shown.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("这本书单还没有收录书籍").fetchSemanticsNodes().isEmpty() }
    }
}
