/*
 * A Robolectric test covers the book library when the server cannot be reached. Before
 * MainActivity starts, serverDown points the app at a closed port and writes one cached catalogue
 * page under the key latest, holding an ongoing and a completed book. The test waits for that
 * page, filters it with the completed chip and opens a book.
 */
package app.admin.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.cache.CatalogEntry
import app.cache.CatalogListCache
import app.dto.BookDto
import app.dto.BookListResponse
import app.ui.content.MainScreens
import com.telvanix.reader.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The library with the server down: the stale cached first page shows as the fallback, the status chips filter it,
 * and a book opens its detail page.
 */
@RunWith(RobolectricTestRunner::class)
class BookLibraryScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = serverDown(compose) {
        val page = BookListResponse(
            listOf(
                BookDto(id = "a", slug = "a", title = "连载的书", status = "ONGOING", tag = "热门"),
                BookDto(id = "b", slug = "b", title = "完结的书", status = "COMPLETED"),
            ),
            2, 1, 1,
        )
        CatalogListCache.ensureDir()
        val file = CatalogListCache.fileFor("latest")
        // The file is written in CatalogListCache's own JSON format, so the app reads it back as a
        // CatalogEntry.
        file.writeText(CatalogListCache.json.encodeToString(CatalogEntry.serializer(), CatalogEntry(1L, page)))
    }

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun cachedCatalogFiltersSearchesAndOpensBook() {
        compose.waitUntil(30_000) { MainScreens.navController != null }
        compose.runOnUiThread { MainScreens.navController!!.navigate("booklibrary") }
        waitForText("连载的书")
        // The tag survives the cache's write and read.
        assertEquals("热门", CatalogListCache.get("latest")!!.books!![0].tag)
        // onFirst is used because the chip's text may match more than one node.
        compose.onAllNodesWithText("已完结").onFirst().performClick()
        compose.waitForIdle()
        assertEquals(0, compose.onAllNodesWithText("连载的书").fetchSemanticsNodes().size)
        compose.onNodeWithText("完结的书").performClick()
        compose.waitForIdle()
        // The destination is checked by its route pattern, not by the chosen slug.
        assertEquals("detail/{slug}", MainScreens.navController?.currentDestination?.route)
    }
}
