/*
 * Robolectric tests run the home screen against StubRule. Leaderboards and the popular list show
 * the served books. Tapping a book or a featured booklist navigates with its slug or id as the
 * route argument. The booklist test first registers a user and creates a booklist through
 * BooklistApi, then navigates to home so the new list can appear.
 */
package app.admin.ui

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.booklist.BooklistApi
import app.repo.register
import app.ui.content.MainScreens
import app.remote.StubRule
import com.telvanix.reader.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home against the stand-in: the leaderboards, the popular list and the featured booklists show what the server holds; a book opens its detail. */
@RunWith(RobolectricTestRunner::class)
class HomeServerTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StubRule()).around(compose)

    @Test
    fun leaderboardAndPopularBooksComeFromTheServer() {
        compose.waitUntil(10_000) { compose.onAllNodesWithText("星落长河").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("home-list").performScrollToNode(hasTestTag("ranking-popularity"))
        // The book must appear inside the popularity ranking itself, not only in another board.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("星落长河") and hasAnyAncestor(hasTestTag("ranking-popularity"))).fetchSemanticsNodes().isNotEmpty() }
        // The end marker shows only after the list has loaded, so the scroll is retried until it
        // succeeds.
        compose.waitUntil(10_000) { runCatching { compose.onNodeWithTag("home-list").performScrollToNode(hasText("—— 到底啦 ——")) }.isSuccess }
        // The popular list's row (the one with the book number) opens the book's detail page.
        compose.onNodeWithText("书号 qingshi-lane").performClick()
        compose.waitForIdle()
        // The slug argument, not the title, identifies the opened book.
        assertEquals("qingshi-lane", MainScreens.navController?.currentBackStackEntry?.arguments?.getString("slug"))
    }

    @Test
    fun leaderboardEntryOpensItsBook() {
        compose.waitUntil(10_000) { compose.onAllNodesWithText("星落长河").fetchSemanticsNodes().isNotEmpty() }
        // The title can appear in several boards, so the first one is used.
        compose.onAllNodesWithText("星落长河").onFirst().performClick()
        compose.waitForIdle()
        assertEquals("long-river", MainScreens.navController?.currentBackStackEntry?.arguments?.getString("slug"))
    }

    @Test
    fun featuredBooklistOpensItsDetail() {
        val id = runBlocking {
            register("bob", "pw", "bob@example.invalid")
            // The id is kept to compare with the route argument at the end.
            BooklistApi.createTag("鲍勃的仙侠书单", "五本好书", null).getOrThrow()
        }
        compose.waitUntil(30_000) { MainScreens.navController != null }
        // Home is opened after the booklist exists, so its featured section can include it.
        compose.runOnUiThread { MainScreens.navController!!.navigate("home") }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("鲍勃的仙侠书单").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("鲍勃的仙侠书单").performClick()
        // A collection count of 0 marks the detail screen as loaded.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("收藏 0").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(id, MainScreens.navController?.currentBackStackEntry?.arguments?.getString("id"))
    }
}
