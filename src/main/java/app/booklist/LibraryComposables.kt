package app.booklist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.admin.ui.BookLibraryUiState
import app.admin.ui.BookListViewModel
import app.reader.ui2.ComposableSlotLambda
import app.admin.ui.FilterChipsItem
import app.admin.ui.HomeItemRenderer
import app.admin.ui.SearchHeaderItem
import app.admin.ui.SpacerItemRenderer
import app.dto.BookDto
import theme.AppColors

// The items of the book library grid (LibraryGridContent kind 1).

/** The library's header rows are written as list items; in the grid they fill the item's cell. */
private object GridCellScope : LazyItemScope {
    override fun Modifier.fillParentMaxSize(fraction: Float) = fillMaxSize(fraction)
    override fun Modifier.fillParentMaxWidth(fraction: Float) = fillMaxWidth(fraction)
    override fun Modifier.fillParentMaxHeight(fraction: Float) = fillMaxHeight(fraction)
}

@Composable
internal fun LibrarySearchBar(viewModel: BookListViewModel, uiState: MutableState<BookLibraryUiState>) {
    with(SearchHeaderItem(viewModel, uiState, 1)) { GridCellScope.content() }
}

@Composable
internal fun CategoryTabs(viewModel: BookListViewModel, uiState: MutableState<BookLibraryUiState>, categories: MutableState<*>) {
    with(FilterChipsItem(viewModel, uiState, categories, 0)) { GridCellScope.content() }
}

@Composable
internal fun SortOptions(viewModel: BookListViewModel, statusFilter: MutableState<*>, uiState: MutableState<BookLibraryUiState>) {
    with(FilterChipsItem(viewModel, statusFilter, uiState, 1)) { GridCellScope.content() }
}

@Composable
internal fun LibraryErrorState(viewModel: BookListViewModel, uiState: MutableState<BookLibraryUiState>) {
    with(SearchHeaderItem(viewModel, uiState, 0)) { GridCellScope.content() }
}

@Composable
internal fun FilterSpacer() = Spacer(Modifier.height(4.dp))

@Composable
internal fun SectionSpacer() = Spacer(Modifier.height(8.dp))

/** No quick links are known from the code: the row stays empty. */
@Composable
internal fun QuickLinksRow(onBookClick: (BookDto) -> Unit) = Unit

/** No featured books are known from the code: the row stays empty. */
@Composable
internal fun FeaturedRow(onBookClick: (BookDto) -> Unit) = Unit

@Composable
internal fun BookPlaceholderCard() = SpacerItemRenderer.spacerItem(Unit, 0)

@Composable
@Suppress("UNCHECKED_CAST")
internal fun LibraryEmptyState(uiState: MutableState<BookLibraryUiState>) = ComposableSlotLambda(2, uiState as MutableState<Any?>)(Unit)

@Composable
internal fun ResultCountHeader(label: String) {
    Text(
        label,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        color = Color(AppColors.textSecondary.toULong()),
        style = MaterialTheme.typography.bodySmall,
    )
}

/** A book's cell in the library and shelf grids: its title, then [lines]. */
@Composable
internal fun BookTile(title: String, onClick: () -> Unit, lines: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier
            .padding(4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color(AppColors.surface.toULong()))
            .clickable(onClick = onClick)
            .padding(8.dp),
    ) {
        Text(
            title,
            color = Color(AppColors.textPrimary.toULong()),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleSmall,
        )
        lines()
    }
}

@Composable
internal fun BookGridItem(book: BookDto, onBookClick: (BookDto) -> Unit) {
    BookTile(book.title.orEmpty(), { onBookClick(book) }) {
        Text(book.resolveAuthorName(), color = Color(AppColors.textSecondary.toULong()), maxLines = 1, style = MaterialTheme.typography.bodySmall)
        Text(book.statusLabel, color = Color(AppColors.accent.toULong()), style = MaterialTheme.typography.labelSmall)
    }
}

@Composable
internal fun LoadingMoreIndicator() = HomeItemRenderer.loadingIndicator(Unit)

@Composable
internal fun EndOfListFooter() = HomeItemRenderer.endFooter(Unit)
