/*
 * Fills a lazy list with a booklist's detail screen: a header, an optional intro, an actions row,
 * a section title, then either a placeholder or one row per book. The scope, view model, id and
 * context are passed through to the actions row and each book row. Separate MutableState flags go
 * to the actions, the title and the rows.
 */
package app.reader.ui2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import com.telvanix.reader.data.api.BooklistDetail
import com.telvanix.reader.data.api.BooklistItemDto
import components.BooklistIntro
import kotlinx.coroutines.CoroutineScope

fun LazyListScope.BooklistDetailContent(
    booklist: BooklistDetail,
    onHeaderAction: (BooklistDetail) -> Unit,
    scope: CoroutineScope,
    viewModel: BooklistViewModel,
    booklistId: String,
    context: Context,
    firstActionState: MutableState<Boolean>,
    secondActionState: MutableState<Boolean>,
    sectionState: MutableState<Boolean>,
    editable: Boolean,
    onItemOpen: (BooklistItemDto) -> Unit,
    itemState: MutableState<Boolean>
) {
    item {
        BooklistHeader(booklist = booklist, onLike = onHeaderAction)
    }
    // The intro is left out when description is null, empty or only whitespace, so the list then
    // has one fewer item.
    if (!booklist.description.isNullOrBlank()) {
        item {
            BooklistIntro(booklist = booklist)
        }
    }
    item {
        BooklistActions(
            booklist = booklist,
            scope = scope,
            viewModel = viewModel,
            booklistId = booklistId,
            context = context,
            firstState = firstActionState,
            secondState = secondActionState
        )
    }
    item {
        BooklistItemsTitle(booklist = booklist, state = sectionState)
    }
    // An empty items list shows ButtonContents type 3, the hint-styled message, instead of book
    // rows.
    if (booklist.items.isEmpty()) {
        item { ButtonContents(3) }
    } else {
        val items = booklist.items
        // Rows are keyed by item id, so a row keeps its state when the list reorders; ids must be
        // unique because Compose lazy lists reject duplicate keys.
        itemsIndexed(
            items,
            key = { _, it -> it.id }
        ) { _, item ->
            BooklistBook(
                item = item,
                canLocate = editable,
                booklist = booklist,
                onOpen = onItemOpen,
                scope = scope,
                viewModel = viewModel,
                booklistId = booklistId,
                context = context,
                state = itemState
            )
        }
    }
}
