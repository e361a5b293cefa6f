/*
 * Drives the app's navigation in a Robolectric test to check three things: a book can be added
 * from its detail page, reading a chapter stores progress on the shelf, and the shelf's continue
 * button returns to that chapter after the activity is recreated. The rule chain runs StubRule
 * outermost, then clears AppDatabase.instance, and only then starts the compose rule, so the
 * singleton is reset before MainActivity launches. Routes are opened through the static
 * MainScreens.navController, and stored progress is read straight from the bookshelf DAO rather
 * than from the screen.
 */
package app.bookshelf

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.input.AppHolder
import app.remote.StubRule
import app.ui.content.MainScreens
import com.telvanix.reader.MainActivity
import com.telvanix.reader.data.bookshelf.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shelf against the stand-in: a book added on its detail page, read, and continued after the activity restarts. */
@RunWith(RobolectricTestRunner::class)
class BookshelfServerTest {
    /**
     * Not annotated itself: it takes part only through the rule chain below, where it is the
     * innermost rule and starts last.
     */
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StubRule()).around(object : ExternalResource() {
        // Runs before the compose rule launches MainActivity, so an AppDatabase instance set by an
        // earlier test in this JVM is not left in place when the activity starts.
        override fun before() { AppDatabase.instance = null }
    }).around(compose)

    /**
     * Polls the semantics tree for up to 10 s until some node carries the tag; if none appears,
     * waitUntil fails the test with a timeout.
     */
    private fun waitTag(tag: String) = compose.waitUntil(10_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    private fun open(route: String) {
        // Waits up to 30 s for the activity to publish its nav controller; the !! on the next line
        // relies on this wait.
        compose.waitUntil(30_000) { MainScreens.navController != null }
        compose.runOnUiThread { MainScreens.navController!!.navigate(route) }
    }

    @Test
    fun bookAddedFromItsDetailIsContinuedWhereItWasReadAfterARestart() {
        open("detail/qingshi-lane")
        // The detail page may not be ready yet, so the test waits for the 加入书架 label; the click is
        // confirmed once that label turns into 移出书架.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("加入书架").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("加入书架").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("移出书架").fetchSemanticsNodes().isNotEmpty() }
        open("reader/qingshi-lane/qs-2")
        // Polls the DAO rather than the UI, because lastChapterId only reaches qs-2 some time
        // after the reader route opens.
        compose.waitUntil(10_000) { runBlocking { BookshelfRepository(AppHolder.app).dao.findBySlug("qingshi-lane")?.lastChapterId } == "qs-2" }
        // The chapter list is cached by then: the title and the progress are written with it (UpdateReadingProgress).
        val read = runBlocking { BookshelfRepository(AppHolder.app).dao.findBySlug("qingshi-lane")!! }
        assertTrue(read.lastChapterTitle != null && read.progressPercent > 0)
        // Pops back to the graph's start destination and keeps it, so before the recreate the back
        // stack holds only the start screen and not the reader.
        compose.runOnUiThread { MainScreens.navController!!.run { popBackStack(graph.startDestinationId, false) } }
        compose.activityRule.scenario.recreate()
        waitTag("tab-bookshelf")
        compose.onNodeWithTag("tab-bookshelf").performClick()
        waitTag("continue-reading")
        compose.onNodeWithTag("continue-reading").performClick()
        compose.waitForIdle()
        // The continue-reading button must have navigated with chapterId qs-2, the chapter that
        // was stored on the shelf before the restart.
        assertEquals("qs-2", MainScreens.navController?.currentBackStackEntry?.arguments?.getString("chapterId"))
    }
}
