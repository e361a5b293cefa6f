/*
 * Robolectric UI tests check the bookshelf tab with the server unreachable. Before MainActivity
 * starts, serverDown's seed puts two books in Room, one being read at chapter c3 and one planned,
 * and flags the one being read as updated. The tests open the tab, filter by status chips, change
 * a status from the long-press menu, remove a book, and check where continue reading goes. They
 * confirm results through screen text, the back stack and the database.
 */
package app.bookshelf

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToKey
import app.admin.ui.serverDown
import app.input.AppHolder
import app.ui.content.MainScreens
import com.telvanix.reader.MainActivity
import com.telvanix.reader.data.bookshelf.AppDatabase
import com.telvanix.reader.data.bookshelf.UpdateStoreData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shelf from the bottom tab: Room rows newest read first, continue reading, status chips and menu, badge, opening a book. */
@RunWith(RobolectricTestRunner::class)
class BookshelfScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = serverDown(compose) {
        // The singleton is cleared so the DAO comes from a new database, not one left by another
        // test.
        AppDatabase.instance = null
        val dao = BookshelfRepository(AppHolder.app).dao
        runBlocking {
            // Its last-read time of 20, against the planned book's 10, makes it the newest read,
            // so it is the continue-reading book.
            dao.insert(BookEntity("s-read", "正在读的书", "甲", "cover", "c1", "c3", "第三章", "reading", 40, 1L, 20L))
            dao.insert(BookEntity("s-plan", "想看的书", "乙", "cover", "p1", null, null, "plan", 0, 1L, 10L))
        }
        UpdateStore.ensureLoaded()
        // Only s-read is flagged, and that flag is what the 有更新 badge check relies on.
        UpdateStore.data = UpdateStoreData(hasUpdate = mapOf("s-read" to true))
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun openShelf() {
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("tab-bookshelf")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("tab-bookshelf").performClick()
        compose.waitUntil(10_000) { shown("想看的书") }
    }

    @Test
    fun shelfFiltersChangesStatusAndOpensBookWhereItWasLeft() {
        openShelf()
        compose.onNodeWithTag("continue-reading").assertExists()
        compose.onNodeWithContentDescription("有更新").assertExists()
        compose.onNodeWithText("想看").performClick()
        compose.waitForIdle()
        // Only the continue-reading card still names the book being read.
        assertEquals(1, compose.onAllNodesWithText("正在读的书").fetchSemanticsNodes().size)
        compose.onNodeWithText("全部").performClick()
        compose.onNodeWithTag("bookshelf-grid").performScrollToKey("s-read")
        // The last match is the grid tile, since the continue-reading card also shows this title.
        compose.onAllNodesWithText("正在读的书").onLast().performTouchInput { longClick() }
        compose.waitUntil(5_000) { shown("读完") }
        compose.onNodeWithText("读完").performClick()
        compose.onNodeWithTag("bookshelf-grid").performScrollToIndex(0)
        compose.onNodeWithText("看过").performClick()
        // Marking the book read raises its progress to 100, as finished does in the data layer.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("已读 100%").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("bookshelf-grid").performScrollToIndex(0)
        compose.onNodeWithTag("continue-reading").performClick()
        compose.waitForIdle()
        assertEquals("reader/{bookSlug}/{chapterId}", MainScreens.navController?.currentDestination?.route)
        // Continue reading resumes at the stored chapter c3, not at c1.
        assertEquals("c3", MainScreens.navController?.currentBackStackEntry?.arguments?.getString("chapterId"))
    }

    @Test
    fun removedBookLeavesTheShelf() {
        openShelf()
        compose.onNodeWithText("想看").performClick()
        compose.onNodeWithTag("bookshelf-grid").performScrollToKey("s-plan")
        // With the planned filter on, the remove action takes the planned book off the shelf.
        compose.onNodeWithText("移出书架").performClick()
        compose.waitUntil(10_000) { !shown("想看的书") }
        // The row is gone from Room too, not only from the screen.
        assertEquals(null, runBlocking { BookshelfRepository(AppHolder.app).findBySlug("s-plan") })
    }
}
