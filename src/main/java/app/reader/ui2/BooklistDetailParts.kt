/*
 * Builds the parts of the booklist detail screen. BooklistListContent returns a lazy-list builder
 * that passes the detail, the view model and the caller-owned MutableState flags to
 * BooklistDetailContent, wrapping the id-based collect and open callbacks. The header shows the
 * title, owner, tags and collect button. BooklistActions compares the viewer's account id with the
 * owner's to decide whether the add-book button appears. BooklistBook tags each item and hands its
 * position and a note-target state to BooklistItemsContent.
 */
package app.reader.ui2

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.telvanix.reader.data.api.BooklistDetail
import com.telvanix.reader.data.api.BooklistItemDto
import kotlinx.coroutines.CoroutineScope
import app.ui.content.erased

/** BooklistScreenContent's name for the detail state. */
typealias BooklistDetailState = BooklistDetailUiState

/**
 * The list builder BooklistScreenContent remembers: [onCollect] runs for the header's collect
 * button, [editable] (the owner) shows the editing actions, [sortState] the move buttons.
 */
fun BooklistListContent(
    detail: BooklistDetail,
    onCollect: (String) -> Unit,
    scope: CoroutineScope,
    viewModel: BooklistViewModel,
    booklistId: String,
    context: Context,
    addState: MutableState<Boolean>,
    editState: MutableState<Boolean>,
    menuState: MutableState<Boolean?>,
    editable: Boolean,
    onBookClick: (String) -> Unit,
    sortState: MutableState<Boolean>,
): LazyListScope.() -> Unit = {
    BooklistDetailContent(
        detail, { onCollect(booklistId) }, scope, viewModel, booklistId, context, addState, editState, sortState,
        editable, { onBookClick(it.bookId) }, sortState,
    )
}

/**
 * onLike receives the whole booklist, so the caller can read its id and collected flag.
 */
@Composable
fun BooklistHeader(booklist: BooklistDetail, onLike: (BooklistDetail) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Text(booklist.title, style = MaterialTheme.typography.headlineSmall)
        // No owner line when owner is null. An empty name falls back to the owner's id, e.g. "by
        // 42".
        booklist.owner?.let { Text("by ${it.name.ifEmpty { it.id }}", style = MaterialTheme.typography.bodySmall) }
        // The tags string is drawn whole behind one "#", for example "奇幻,冒险" becomes "#奇幻,冒险". It
        // is skipped when null or blank.
        if (!booklist.tags.isNullOrBlank()) Text("#" + booklist.tags, style = MaterialTheme.typography.bodySmall)
        OutlinedButton(onClick = { onLike(booklist) }, modifier = Modifier.testTag("booklist-collect")) {
            // For example, 12 collections read "已收藏 12" when collected, else "收藏 12".
            Text((if (booklist.collected) "已收藏 " else "收藏 ") + booklist.collectCount)
        }
    }
}

/** The owner's 添加书籍 (edit, delete, share and report are in the top bar). */
@Composable
fun BooklistActions(
    booklist: BooklistDetail,
    scope: CoroutineScope,
    viewModel: BooklistViewModel,
    booklistId: String,
    context: Context,
    firstState: MutableState<Boolean>,
    secondState: MutableState<Boolean>,
) {
    // The null check on accountId matters: without it, a signed-out viewer (null id) and an owner
    // with a null id would compare equal and be treated as the owner.
    val owner = viewModel.detail.value.accountId != null && booklist.owner?.id == viewModel.detail.value.accountId
    // The button only sets firstState to true; whatever opens from that flag is handled by whoever
    // observes it.
    if (owner) TextButton(onClick = { firstState.value = true }) { BookListComposables.addBookActionContent.erased<@Composable () -> Unit>()() }
}

@Composable
fun BooklistItemsTitle(booklist: BooklistDetail, state: MutableState<Boolean>) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // For example, five items read "收录书籍（5）". weight(1f) gives the title the row's remaining
        // width.
        Text("收录书籍（${booklist.items.size}）", style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
    }
}

/**
 * One book, as BooklistItemsContent draws it (open, and for the owner [canLocate] move and remove); [state] is the
 * note target that its long press sets (BooklistDetailContent hands it on typed as a flag).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun BooklistBook(
    item: BooklistItemDto,
    canLocate: Boolean,
    booklist: BooklistDetail,
    onOpen: (BooklistItemDto) -> Unit,
    scope: CoroutineScope,
    viewModel: BooklistViewModel,
    booklistId: String,
    context: Context,
    state: MutableState<Boolean>,
) {
    // The test tag uses bookId, so each book in the list gets its own tag.
    Box(Modifier.testTag("booklist-item-${item.bookId}")) {
        // The index comes from indexOf, which returns the first equal item, so two equal entries
        // both get the earlier position.
        BooklistItemsContent(booklist.items.indexOf(item), booklist.items, canLocate, booklist, { onOpen(item) }, scope, viewModel,
            booklistId, context, state as MutableState<BooklistItemDto?>)
    }
}
