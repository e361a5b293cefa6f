package app.bookshelf

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Surface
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
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import app.booklist.DetailRefreshJob
import app.booklist.LibraryGridContent
import app.reader.ui2.BooklistStatusContent
import app.ui.content.NavGraph
import app.ui.content.RouteUriBuilder
import app.ui.content.erased

/**
 * Route `bookshelf`: the books of the Room shelf, newest read first, filtered by status, with the continue-reading
 * card (the grid's content is the first commit's LibraryGridContent kind 0); a book opens in the reader at the chapter
 * where it was left (its detail page when it has no chapter yet). A cell's status label puts the book's slug in
 * menuFor, which opens the 在读 / 读完 / 想读 picker (BooklistStatusContent kind 1) in a dialog.
 */
@Composable
fun BookshelfScreen(navController: NavController) {
    val context = LocalContext.current
    val repository = remember { BookshelfRepository(context) }
    val books by remember(repository) { repository.dao.loadBookshelf() }.collectAsState(emptyList())
    val filter = remember { mutableStateOf("all") }
    val menuFor = remember { mutableStateOf<Any?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(repository) { DetailRefreshJob(repository).run() }
    val open: (BookEntity) -> Unit = { book ->
        val chapter = book.lastChapterId ?: book.firstChapterId
        if (chapter != null) RouteUriBuilder(navController, 0)(book.slug, chapter) else NavGraph(navController, 1)(book.slug)
    }
    val current = books.firstOrNull { it.lastChapterId != null }
    val shown = books.filter { filter.value == "all" || it.status == filter.value }
    LazyVerticalGrid(
        GridCells.Fixed(3),
        Modifier.fillMaxSize().testTag("bookshelf-grid"),
        content = LibraryGridContent(0, shown, filter, menuFor, open, current, scope, repository).erased(),
    )
    val picked = books.firstOrNull { it.slug == menuFor.value } ?: return
    Dialog(onDismissRequest = { menuFor.value = null }) {
        Surface { BooklistStatusContent(scope, repository, picked, menuFor, 1).erased<@Composable () -> Unit>()() }
    }
}
