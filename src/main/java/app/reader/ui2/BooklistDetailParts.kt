package app.reader.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.telvanix.reader.data.api.BooklistDetail
import com.telvanix.reader.data.api.BooklistItemDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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

@Composable
fun BooklistHeader(booklist: BooklistDetail, onLike: (BooklistDetail) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Text(booklist.title, style = MaterialTheme.typography.headlineSmall)
        booklist.owner?.let { Text("by ${it.name.ifEmpty { it.id }}", style = MaterialTheme.typography.bodySmall) }
        if (!booklist.tags.isNullOrBlank()) Text("#" + booklist.tags, style = MaterialTheme.typography.bodySmall)
        OutlinedButton(onClick = { onLike(booklist) }, modifier = Modifier.testTag("booklist-collect")) {
            Text((if (booklist.collected) "已收藏 " else "收藏 ") + booklist.collectCount)
        }
    }
}

/** Add book and edit (owner), share to 书友圈 and report. */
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
    val owner = viewModel.detail.value.accountId != null && booklist.owner?.id == viewModel.detail.value.accountId
    val shared = remember { mutableStateOf(false) }
    val reporting = remember { mutableStateOf(false) }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        if (owner) {
            TextButton(onClick = { firstState.value = true }) { Text("添加书籍") }
            TextButton(onClick = { secondState.value = true }) { Text("编辑") }
        }
        TextButton(onClick = {
            scope.launch(block = ShareBooklistAction(booklistId, booklist.title, booklist.description.orEmpty(), ReaderStateHolder(context, shared)))
        }) { Text("分享到书友圈") }
        if (!owner) TextButton(onClick = {
            scope.launch(block = ReportAction(booklistId, "书单内容不当", ReaderStateHolder(context, reporting)))
        }) { Text("举报") }
    }
}

@Composable
fun BooklistItemsTitle(booklist: BooklistDetail, state: MutableState<Boolean>) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text("收录书籍（${booklist.items.size}）", style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
    }
}

/**
 * One book: tap opens it; the owner ([canLocate]) can move it up or down (the two entries swap
 * positions), remove it, and write its note.
 */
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
    val index = booklist.items.indexOf(item)
    // The entry whose note is being written; ResultToastAction 1 clears it once the save succeeds.
    val editingNote = remember(item.id) { mutableStateOf<Any?>(null) }
    var note by remember(item.id) { mutableStateOf(item.note.orEmpty()) }
    Card(Modifier.fillMaxWidth().testTag("booklist-item-${item.bookId}").clickable { onOpen(item) }) {
        Column(Modifier.padding(12.dp)) {
            Text(item.title ?: item.bookId, style = MaterialTheme.typography.titleSmall)
            if (!item.note.isNullOrBlank()) Text(item.note, style = MaterialTheme.typography.bodySmall)
            if (canLocate) {
                Row {
                    if (index > 0) {
                        TextButton(onClick = { NeighborItemAction(booklist, index, scope, viewModel, booklistId, item, 0).invoke() }) { Text("上移") }
                    }
                    if (index in 0 until booklist.items.size - 1) {
                        TextButton(onClick = { NeighborItemAction(booklist, index, scope, viewModel, booklistId, item, 1).invoke() }) { Text("下移") }
                    }
                    TextButton(onClick = { editingNote.value = if (editingNote.value == null) item else null }) { Text("编辑备注") }
                    @Suppress("UNCHECKED_CAST")
                    TextButton(onClick = ActionLauncher(scope, viewModel, booklistId, item, context, 0) as () -> Unit) { Text("移除") }
                }
                if (editingNote.value != null) {
                    OutlinedTextField(note, { note = it }, placeholder = { Text("为什么推荐这本书？（可选）") })
                    TextButton(onClick = {
                        @Suppress("UNCHECKED_CAST")
                        viewModel.updateItem(booklistId, item.bookId, note.ifBlank { null }, ResultToastAction(editingNote, context, 1) as (Result<Boolean>) -> Unit)
                    }, modifier = Modifier.testTag("booklist-note-save")) { ButtonContents(1) }
                }
            }
        }
    }
}
