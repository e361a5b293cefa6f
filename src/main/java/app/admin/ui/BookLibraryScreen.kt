package app.admin.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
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
import app.booklist.BookGridItem
import app.booklist.BookPlaceholderCard
import app.booklist.CategoryTabs
import app.booklist.EndOfListFooter
import app.booklist.FeaturedRow
import app.booklist.FilterSpacer
import app.booklist.LibraryEmptyState
import app.booklist.LibraryErrorState
import app.booklist.LibrarySearchBar
import app.booklist.LoadingMoreIndicator
import app.booklist.QuickLinksRow
import app.booklist.ResultCountHeader
import app.booklist.SectionSpacer
import app.booklist.SortOptions
import app.dto.BookDto
import app.ui.content.NavGraph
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
        snapshotFlow { gridState.layoutInfo.let { (it.visibleItemsInfo.lastOrNull()?.index ?: 0) >= it.totalItemsCount - 4 } }
            .collect { nearEnd ->
                val state = vm.uiState.value
                if (nearEnd && !state.isLoading && !state.isLoadingMore && state.books.isNotEmpty() && state.page < state.totalPages) {
                    vm.mutableState.update { it.copy(isLoadingMore = true) }
                    scope.launch { LoadNextPage(state, vm)() }
                }
            }
    }
    val books = current.books.filter { statusFilter.value == "all" || it.status == statusFilter.value }
    val openBook: (BookDto) -> Unit = { book -> NavGraph(navController, 1)(book.slug ?: book.id ?: "") }
    LazyVerticalGrid(GridCells.Fixed(3), Modifier.fillMaxSize().testTag("library-grid"), gridState) {
        libraryItems(vm, uiState, categories, statusFilter, books, openBook)
    }
}

private val fullWidth: (androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope) -> GridItemSpan = { GridItemSpan(3) }

private fun LazyGridScope.libraryItems(
    vm: BookListViewModel,
    uiState: MutableState<BookLibraryUiState>,
    categories: MutableState<Any>,
    statusFilter: MutableState<String>,
    books: List<BookDto>,
    openBook: (BookDto) -> Unit,
) {
    item(span = fullWidth) { LibrarySearchBar(vm, uiState) }
    item(span = fullWidth) { CategoryTabs(vm, uiState, categories) }
    item(span = fullWidth) { SortOptions(vm, statusFilter, uiState) }
    item(span = fullWidth) { FilterSpacer() }
    item(span = fullWidth) { QuickLinksRow(openBook) }
    item(span = fullWidth) { SectionSpacer() }
    item(span = fullWidth) { FeaturedRow(openBook) }
    val state = uiState.value
    if (books.isEmpty() && state.isLoading) {
        items(6) { BookPlaceholderCard() }
    } else if (books.isEmpty() && state.error != null) {
        item(span = fullWidth) { LibraryErrorState(vm, uiState) }
    } else if (books.isEmpty()) {
        item(span = fullWidth) { LibraryEmptyState(uiState) }
    } else {
        item(span = fullWidth) { ResultCountHeader("共 ${books.size} 本") }
        items(books, key = { it.id ?: it.slug ?: it.title ?: "" }) { book -> BookGridItem(book, openBook) }
        if (state.isLoadingMore) item(span = fullWidth) { LoadingMoreIndicator() }
        if (state.page >= state.totalPages) item(span = fullWidth) { EndOfListFooter() }
    }
}
