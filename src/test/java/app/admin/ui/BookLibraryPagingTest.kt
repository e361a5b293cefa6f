/*
 * Robolectric tests check the book library's paging against a StubRule that serves a catalogue
 * file built here: the books in stubs/catalog.json plus 30 extra ones. catalogWithExtraBooks
 * writes that file while the test instance is built, before the chain starts. One test swipes the
 * grid until the last extra book appears, then scrolls back to read the count. The other uses a
 * tall screen, where page 2 arrives with no scrolling at all.
 */
package app.admin.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import app.remote.StubRule
import app.ui.content.MainScreens
import com.telvanix.reader.MainActivity
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The library's paging: with more books than a page (24) on the server, scrolling near the grid's end loads page 2. */
@RunWith(RobolectricTestRunner::class)
class BookLibraryPagingTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StubRule(catalogWithExtraBooks(30))).around(compose)

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun scrollingNearTheEndLoadsPageTwo() {
        compose.waitUntil(30_000) { MainScreens.navController != null }
        compose.runOnUiThread { MainScreens.navController!!.navigate("booklibrary") }
        compose.waitUntil(20_000) { shown("共 24 本") }
        compose.waitUntil(30_000) {
            compose.onNodeWithTag("library-grid").performTouchInput { swipeUp() }
            // Each poll swipes once. 书库第30本 is the oldest extra book, so it appearing means page 2
            // has arrived.
            shown("书库第30本")
        }
        compose.onNodeWithTag("library-grid").performScrollToIndex(0)
        // The count rises from 24 to 33, so page 2 brought 9 books.
        compose.waitUntil(20_000) { shown("共 33 本") }
    }

    /** On a screen tall enough that page 1's tiles reach the grid's end, page 2 follows without a scroll. */
    @Test
    @Config(qualifiers = "w400dp-h1200dp")
    fun aPageThatReachesTheGridsEndLoadsTheNext() {
        compose.waitUntil(30_000) { MainScreens.navController != null }
        compose.runOnUiThread { MainScreens.navController!!.navigate("booklibrary") }
        compose.waitUntil(30_000) { shown("共 33 本") }
    }

    /** The stand-in's catalogue plus [n] chapterless books, the oldest last, so that they fill page 2. */
    private fun catalogWithExtraBooks(n: Int): File {
        val catalog = Json.parseToJsonElement(File("stubs/catalog.json").readText()).jsonObject
        val first = catalog["books"]!!.jsonArray.first().jsonObject
        // Each extra book copies the first book's fields but has no chapters. updatedAt values of
        // -1 to -30 make each one older than the one before, with extra-30 the oldest.
        val extra = (1..n).map { i ->
            JsonObject(first + mapOf("bookId" to JsonPrimitive("extra-$i"), "title" to JsonPrimitive("书库第${i}本"),
                "updatedAt" to JsonPrimitive(-i), "chapters" to JsonArray(emptyList())))
        }
        val books = JsonArray(catalog["books"]!!.jsonArray + extra)
        return File.createTempFile("catalog", ".json").apply { writeText(JsonObject(catalog + ("books" to books)).toString()); deleteOnExit() }
    }
}
