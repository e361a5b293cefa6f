/*
 * Fills lazy grids and lists, or adds a plugin annotation on the selected text, depending on kind.
 * The constructor's untyped slots (payload, state, secondState, handler, source, scope, extra) are
 * cast to different types in each branch, so a caller must pass objects that match the kind it
 * selects. Row keys and spans come from ItemKeySelector through unchecked casts to the lambda
 * types Compose expects. Every branch returns Unit.
 */
package app.booklist

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.admin.ui.BookLibraryUiState
import app.admin.ui.BookListViewModel
import annotation.AnnotationEntity as Highlight
import app.bookshelf.BookEntity
import app.bookshelf.BookshelfRepository
import app.dto.BookDto
import app.note.PlazaItem
import app.plugin.BundledPlugins
import app.plugin.PluginManifest
import app.reader.FavoritesViewModel
import app.reader.ReaderUiState
import app.reader.persistBookmarkJob as saveHighlight
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reuses an ItemKeySelector as a span lambda: the span scope arrives as its argument. The kind
 * must be one that returns GridItemSpan(3), or the cast inside fails when Compose asks for the
 * span.
 */
@Suppress("UNCHECKED_CAST")
private fun gridSpan(kind: Int) = ItemKeySelector(kind) as LazyGridItemSpanScope.() -> GridItemSpan

/** Builds the content of the library lists and grids, and adds a plugin highlight for the selected text. */
@Suppress("UNCHECKED_CAST")
internal class LibraryGridContent(
    val kind: Int,
    val payload: Any?,
    val state: MutableState<*>,
    val secondState: MutableState<*>,
    val handler: Any?,
    val source: Any?,
    val scope: Any?,
    val extra: Any?,
) : (Any?) -> Any? {
    /**
     * The argument o is a LazyGridScope for kinds 0 and 1, a LazyListScope for kinds 2 and 3, and
     * a PluginManifest otherwise.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            // Builds the shelf grid: a header and a section title, a continue-reading card only
            // when source is non-null, then one cell per book.
            0 -> {
                val grid = o as LazyGridScope
                grid.item(span = gridSpan(0)) { ShelfHeader(state) }
                grid.item(span = gridSpan(1)) { ShelfSectionTitle() }
                val currentBook = source as BookEntity?
                val onBookClick = handler as (BookEntity) -> Unit
                if (currentBook != null) {
                    grid.item(span = gridSpan(2)) { ContinueReadingCard(currentBook, onBookClick) }
                }
                val books = payload as List<BookEntity>
                val coroutineScope = scope as CoroutineScope
                val repository = extra as BookshelfRepository
                // Books are keyed by slug and take one cell each, while the rows above take three
                // cells.
                grid.items(books, key = ItemKeySelector(3) as (BookEntity) -> Any, span = { GridItemSpan(1) }) { book ->
                    ShelfBookItem(book, onBookClick, coroutineScope, repository, secondState)
                }
            }
            // Builds the library grid: search bar, category tabs, sort options, spacers, quick
            // links and the featured row come first, then the result rows.
            1 -> {
                val grid = o as LazyGridScope
                val uiState = state as MutableState<BookLibraryUiState>
                val viewModel = source as BookListViewModel
                grid.item(span = gridSpan(12)) { LibrarySearchBar(viewModel, uiState) }
                grid.item(span = gridSpan(16)) { CategoryTabs(viewModel, uiState, secondState) }
                // In this kind the scope slot holds the sort state, not a coroutine scope.
                val sortState = scope as MutableState<*>
                grid.item(span = gridSpan(17)) { SortOptions(viewModel, sortState, uiState) }
                grid.item(span = gridSpan(18)) { FilterSpacer() }
                val onBookClick = handler as (BookDto) -> Unit
                grid.item(span = gridSpan(6)) { QuickLinksRow(onBookClick) }
                grid.item(span = gridSpan(7)) { SectionSpacer() }
                grid.item(span = gridSpan(8)) { FeaturedRow(onBookClick) }
                val books = payload as List<BookDto>
                // The checks run in this order, so loading wins over an error: an empty list with
                // isLoading true shows placeholders even when error is set.
                if (books.isEmpty() && uiState.value.isLoading) {
                    // Six placeholder cells with the default one-cell span.
                    grid.items(6) { BookPlaceholderCard() }
                } else if (books.isEmpty() && uiState.value.error != null) {
                    grid.item(span = gridSpan(9)) { LibraryErrorState(viewModel, uiState) }
                } else if (books.isEmpty()) {
                    grid.item(span = gridSpan(10)) { LibraryEmptyState(uiState) }
                } else {
                    val label = extra as String
                    grid.item(span = gridSpan(11)) { ResultCountHeader(label) }
                    // Book keys come from ItemKeySelector kind 13, which uses the id, else the
                    // slug, else the title.
                    grid.items(books, key = ItemKeySelector(13) as (BookDto) -> Any, span = { GridItemSpan(1) }) { book ->
                        BookGridItem(book, onBookClick)
                    }
                    // The more-loading indicator and the end footer are checked separately, so
                    // both can appear together.
                    if (uiState.value.isLoadingMore) {
                        grid.item(span = gridSpan(14)) { LoadingMoreIndicator() }
                    }
                    val value = uiState.value
                    // The footer appears once the last page is loaded: page 3 of 3 shows it, page
                    // 2 of 3 does not.
                    if (value.page >= value.totalPages && books.isNotEmpty()) {
                        grid.item(span = gridSpan(15)) { EndOfListFooter() }
                    }
                }
            }
            // Builds the favorites list from the entries read from state while this content is
            // built; rows get no key, so they are identified by position.
            2 -> {
                val list = o as LazyListScope
                val entries = (state as MutableState<List<Any?>>).value
                val viewModel = source as FavoritesViewModel
                val coroutineScope = scope as CoroutineScope
                val label = payload as String
                val context = handler as Context
                val extraState = extra as MutableState<*>
                list.items(entries) { entry ->
                    FavoriteCard(entry, viewModel, coroutineScope, label, context, secondState, extraState)
                }
            }
            3 -> {
                val list = o as LazyListScope
                list.item { BundledPluginsHeader() }
                // distinctBy keeps the first manifest for each id, so the "bundled:" keys stay
                // unique.
                val bundled = BundledPlugins.manifests.distinctBy { it.id }
                val onPluginClick = handler as (Any?) -> Unit
                list.items(bundled, key = ItemKeySelector(28) as (PluginManifest) -> Any) { plugin ->
                    BundledPluginRow(plugin, onPluginClick)
                }
                list.item { PlazaHeader() }
                val plazaItems = secondState as MutableState<List<PlazaItem>>
                // A true value in state means the plaza is loading, and loading takes precedence
                // over any items already held.
                if ((state as MutableState<Boolean>).value) {
                    list.item { PlazaLoading() }
                } else if (plazaItems.value.isEmpty()) {
                    list.item { PlazaEmpty() }
                } else {
                    val installedIds = source as Set<*>
                    // Plaza items whose pluginId is in the installed set are hidden. Emptiness is
                    // checked before this filter, so when every item is installed no rows and no
                    // empty message appear.
                    val available = plazaItems.value.filter { it.pluginId !in installedIds }
                    val coroutineScope = scope as CoroutineScope
                    val context = payload as Context
                    val extraState = extra as MutableState<*>
                    // Kind 29 reaches the plaza branch of ItemKeySelector, giving keys "plaza:"
                    // plus the plugin id.
                    list.items(available, key = ItemKeySelector(29) as (PlazaItem) -> Any) { item ->
                        PlazaItemRow(item, coroutineScope, context, onPluginClick, extraState)
                    }
                }
            }
            else -> {
                // Adds an annotation for the editor's selection, but only if the plugin declares
                // an annotation capability.
                val plugin = o as PluginManifest
                val editorState = state as MutableState<TextFieldValue>
                val selection = editorState.value.selection
                var start = selection.start
                var end = selection.end
                val chapterId = (secondState as MutableState<ReaderUiState>).value.chapterId
                val action = plugin.capabilities.annotation
                if (action != null) {
                    // Clamps the selection to the text: on a 100-character text, 5..120 becomes
                    // 5..100.
                    if (start < 0) {
                        start = 0
                    }
                    val text = source as String
                    if (end > text.length) {
                        end = text.length
                    }
                    // A collapsed or reversed selection fails this test and adds nothing.
                    if (start < end) {
                        val selected = text.substring(start, end)
                        // Falls back to the fixed color value -14336 when the plugin sets no
                        // default color.
                        val color = action.defaultColor ?: -14336
                        val bookId = payload as String
                        // Each call creates a new random UUID and stamps the current time.
                        val highlight = Highlight(
                            UUID.randomUUID().toString(),
                            "main",
                            bookId,
                            chapterId,
                            action.annotationType,
                            minOf(start, end),
                            maxOf(start, end),
                            selected,
                            color,
                            null,
                            System.currentTimeMillis(),
                            false,
                        )
                        val context = extra as Context
                        (scope as CoroutineScope).launch { saveHighlight(context, bookId, highlight) }
                        val highlights = handler as SnapshotStateList<Highlight>
                        // Adds the highlight to the shared list only if no entry already has its
                        // clientId.
                        if (highlights.none { it.clientId == highlight.clientId }) {
                            highlights.add(highlight)
                        }
                        // Collapses the selection to 0..0, so a repeated call fails the start <
                        // end test until the user selects text again.
                        editorState.value = editorState.value.copy(selection = TextRange.Zero)
                        // Shows a short toast built from a fixed prefix, the action's label and a
                        // fixed suffix.
                        Toast.makeText(context, "\u5df2\u6dfb\u52a0\u300c" + action.label + "\u300d", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        // Every kind yields Unit; results reach the caller only through the scopes and states
        // passed in.
        return Unit
    }
}
