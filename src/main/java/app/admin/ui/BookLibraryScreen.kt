package app.admin.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.booklist.LibraryGridContent
import app.dto.BookDto
import app.ui.content.NavGraph
import app.ui.content.erased
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Route `booklibrary`: search, category / status / sort chips and the catalogue grid; the next page loads as the
 * grid nears its end, and a book opens its detail page.
 */
@Composable
fun BookLibraryScreen(navController: NavController) {
    val vm: BookListViewModel = viewModel()
    val current by vm.uiState.collectAsState()
    val uiState = remember { mutableStateOf(current) }.apply { value = current }
    val categories: MutableState<Any> = remember { mutableStateOf(emptyList<String>()) }
    val statusFilter = remember { mutableStateOf("all") }
    LaunchedEffect(Unit) { LoadBookListCoroutine(categories).run() }
    val scope = rememberCoroutineScope()
    val gridState = rememberLazyGridState()
    LaunchedEffect(gridState) {
        // Also checked when a page is laid out: a page whose tiles already reach the grid's end is followed by the next.
        snapshotFlow { gridState.layoutInfo.let { ((it.visibleItemsInfo.lastOrNull()?.index ?: 0) >= it.totalItemsCount - 4) to it.totalItemsCount } }
            .collect { (nearEnd) ->
                val state = vm.uiState.value
                if (nearEnd && !state.isLoading && !state.isLoadingMore && state.books.isNotEmpty() && state.page < state.totalPages) {
                    vm.mutableState.update { it.copy(isLoadingMore = true) }
                    scope.launch { LoadNextPage(state, vm)() }
                }
            }
    }
    val books = current.books.filter { statusFilter.value == "all" || it.status == statusFilter.value }
    val openBook: (BookDto) -> Unit = { book -> NavGraph(navController, 1)(book.slug ?: book.id ?: "") }
    // The grid's content is the first commit's LibraryGridContent kind 1 (search, chips, quick links, the books).
    LazyVerticalGrid(
        GridCells.Fixed(3),
        Modifier.fillMaxSize().testTag("library-grid"),
        gridState,
        content = LibraryGridContent(1, books, uiState, categories, openBook, vm, statusFilter, "共 ${books.size} 本").erased(),
    )
}
