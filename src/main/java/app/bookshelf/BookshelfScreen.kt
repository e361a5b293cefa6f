package app.bookshelf

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavController
import app.booklist.ContinueReadingCard
import app.booklist.DetailRefreshJob
import app.booklist.ShelfBookItem
import app.booklist.ShelfHeader
import app.booklist.ShelfSectionTitle
import app.ui.content.NavGraph
import app.ui.content.RouteUriBuilder

private val fullWidth: LazyGridItemSpanScope.() -> GridItemSpan = { GridItemSpan(3) }

/**
 * Route `bookshelf`: the books of the Room shelf, newest read first, filtered by status, with the continue-reading
 * card; a book opens in the reader at the chapter where it was left (its detail page when it has no chapter yet).
 */
@Composable
fun BookshelfScreen(navController: NavController) {
    val context = LocalContext.current
    val repository = remember { BookshelfRepository(context) }
    val books by remember(repository) { repository.dao.loadBookshelf() }.collectAsState(emptyList())
    val filter = remember { mutableStateOf("all") }
    val menuFor = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(repository) { DetailRefreshJob(repository).run() }
    val open: (BookEntity) -> Unit = { book ->
        val chapter = book.lastChapterId ?: book.firstChapterId
        if (chapter != null) RouteUriBuilder(navController, 0)(book.slug, chapter) else NavGraph(navController, 1)(book.slug)
    }
    val current = books.firstOrNull { it.lastChapterId != null }
    val shown = books.filter { filter.value == "all" || it.status == filter.value }
    LazyVerticalGrid(GridCells.Fixed(3), Modifier.fillMaxSize().testTag("bookshelf-grid")) {
        item(span = fullWidth) { ShelfHeader(filter) }
        item(span = fullWidth) { ShelfSectionTitle() }
        if (current != null) item(span = fullWidth) { ContinueReadingCard(current, open) }
        items(shown, key = { it.slug }) { book -> ShelfBookItem(book, open, scope, repository, menuFor) }
    }
}
