/*
 * Builds the book detail screen's list sections, in a fixed order, into the scope passed to
 * invoke. The order is: a header built from the book and its chapters, a stats block, an optional
 * sheet section, an optional intro, a list heading, one entry per item, a slot driven by
 * stateFlow, one entry per comment, and a closing block. Each block is wrapped together with a
 * fixed integer and true before being added. The characters and comments come from stateFlow.value
 * as it stands when invoke runs.
 */
package app.reader.detail

import androidx.compose.runtime.MutableState
import app.dto.BookDetailDto
import app.bookshelf.BookshelfRepository
import app.booklist.BranchMapper
import app.booklist.ItemKeySelector
import app.admin.ui.ReaderListItems
import app.admin.ui2.ListItemContent
import app.reader.ui2.BookListItemContent
import app.reader.ui2.ComposableSlotLambda
import app.reader.ui2.ListIndexFunction
import app.reader.ui2.SheetContentLambda
import app.reader.ui3.ReaderScreenBlock
import app.ui.content.ContentLambda
import app.reader.PageListState
import kotlinx.coroutines.CoroutineScope as ChapterCallbacks
import t.u0

// LazyColumn content of the book detail screen
class PageListContent(
    val item: BookDetailDto,
    val items: List<Any?>,
    val loading: MutableState<Boolean>,
    val onClick: (Any?) -> Unit,
    val viewModel: BookDetailViewModel,
    val stateFlow: MutableState<Any?>,
    val navigator: ChapterCallbacks,
    val repository: BookshelfRepository,
    val title: String,
    val index: Int,
    val selected: MutableState<Any?>,
    val expanded: MutableState<Any?>,
    val listState: PageListState,
    val pageCount: Int,
    val onLoad: (Any?) -> Unit,
    val onRetry: (Any?) -> Unit,
    val error: MutableState<Any?>,
    val filter: MutableState<Any?>,
    val onFilter: () -> Any?
) : Action1 {
    /**
     * Always returns Unit; p1 must be a t.h_2, or the cast below throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        val scope = p1 as t.h_2

        // Header
        t.t0(scope, V.a_2(-1996453620,
            BookDetailLambda(items as List<model.Chapter>, item, loading as N.e0_2, onClick, viewModel, stateFlow, navigator, repository, title, index, selected, expanded, 1),
            true))
        // The stats block gets the pager inputs (listState, pageCount) and onLoad, along with
        // stateFlow.
        t.t0(scope, V.a_2(484432835,
            BookStatsLambda(navigator, listState, pageCount, viewModel, onLoad, stateFlow),
            true))
        // stateFlow.value must be a DetailUiState (a null fails the cast), and the sheet section
        // is skipped when its characters list is empty.
        if ((stateFlow.value as DetailUiState).characters.isNotEmpty()) {
            t.t0(scope, V.a_2(394635239,
                SheetContentLambda(stateFlow, onRetry),
                true))
        }
        // Intro section
        val intro = item.intro
        // A null intro, or one that holds only whitespace such as "   ", leaves the intro section
        // out.
        if (intro != null && !intro.isBlank()) {
            t.t0(scope, V.a_2(513322974,
                ContentLambda(4, item),
                true))
        }
        // Item list
        t.t0(scope, V.a_2(-1457676220,
            ReaderListItems(1, items),
            true))
        // One entry is added for each element of items, and none when it is empty; the key and
        // index functions get the same list, so their positions match those of the entries.
        scope.u0(
            items.size,
            BranchMapper(ItemKeySelector(23), 10, items),
            ListIndexFunction(16, items),
            V.a_2(-632812321,
                BookListItemContent(items, onClick, 7),
                true)
        )
        // This slot gets stateFlow itself, so it can read state that is newer than the snapshot
        // taken for the sections above.
        t.t0(scope, V.a_2(895182021,
            ComposableSlotLambda(6, stateFlow),
            true))
        // Comments list items
        val comments = (stateFlow.value as DetailUiState).comments
        // Follows the same pattern as the item entries, with its own selector and index arguments
        // built over comments.
        scope.u0(
            comments.size,
            BranchMapper(ItemKeySelector(24), 11, comments),
            ListIndexFunction(17, comments),
            V.a_2(-632812321,
                ListItemContent(comments, viewModel, 2),
                true)
        )
        t.t0(scope, V.a_2(-1046927034,
            ReaderScreenBlock(error, viewModel, filter, onFilter, 2),
            true))
        return Unit
    }
}
