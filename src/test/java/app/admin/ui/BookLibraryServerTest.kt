/*
 * Robolectric tests run the book library against StubRule's catalogue. They cover typed search,
 * the empty result, a category chip, and a category chosen on BookListViewModel before its first
 * load has finished. openLibrary waits for a known book, so every check starts from a loaded list.
 * search submits through the keyboard's IME action instead of a button.
 */
package app.admin.ui

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import app.remote.StubRule
import app.ui.content.MainScreens
import com.telvanix.reader.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The library against the stand-in's catalogue: search, the empty result, a category chip. */
@RunWith(RobolectricTestRunner::class)
class BookLibraryServerTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StubRule()).around(compose)

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun openLibrary() {
        compose.waitUntil(30_000) { MainScreens.navController != null }
        compose.runOnUiThread { MainScreens.navController!!.navigate("booklibrary") }
        compose.waitUntil(10_000) { shown("青石巷的灯") }
    }

    /**
     * This assumes exactly one editable field on screen; onNode fails if there is none or more
     * than one.
     */
    private fun search(word: String) {
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput(word)
        compose.onNode(hasSetTextAction()).performImeAction()
    }

    @Test
    fun searchFindsOnlyMatchingBooksAndShowsEmptyState() {
        openLibrary()
        search("云海")
        // Waiting for the other book to vanish shows that the search result has replaced the list.
        compose.waitUntil(10_000) { !shown("青石巷的灯") }
        compose.onNodeWithText("云海行舟").assertExists()
        search("不存在的词")
        compose.waitUntil(10_000) { shown("没有找到相关书籍") }
    }

    @Test
    fun categoryChipFilters() {
        openLibrary()
        // The chip appears only after loading, so it is awaited before the click.
        compose.waitUntil(10_000) { shown("仙侠") }
        compose.onNodeWithText("仙侠").performClick()
        compose.waitUntil(10_000) { !shown("青石巷的灯") }
        compose.onNodeWithText("云海行舟").assertExists()
        compose.onNodeWithTag("library-grid").assertExists()
    }

    @Test
    fun aCategoryChosenWhileTheFirstLoadRunsIsFetchedAfterIt() {
        // The view model is built directly, with no screen, and its category is set at once while
        // its first load may still be running.
        val model = BookListViewModel()
        model.setCategory("xianxia")
        // Each poll first runs the main looper's queued work. The result must be the category's
        // single book, not the unfiltered first page.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); model.uiState.value.books.map { it.title } == listOf("云海行舟") }
    }
}
