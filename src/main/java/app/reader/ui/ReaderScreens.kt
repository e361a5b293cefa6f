package app.reader.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Card
import com.telvanix.reader.data.api.BooklistItemDto
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AppColors

/** Small pieces of the library screen: the error title with its retry button and the filter chips. */
object ReaderScreens {
    @Composable
    fun SectionTitle(text: String, onRetry: () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text, color = Color(AppColors.error.toULong()), style = MaterialTheme.typography.bodyLarge)
            TextButton(onClick = onRetry) { Text("重试") }
        }
    }

    @Composable
    fun CategoryChip(label: String, selected: Boolean, onClick: () -> Unit) {
        FilterChip(selected = selected, onClick = onClick, label = { Text(label) })
    }

    /** The status filter chip (全部 / 连载中 / 已完结). */
    @Composable
    fun ErrorBanner(label: String, selected: Boolean, onClick: () -> Unit) = CategoryChip(label, selected, onClick)

    /**
     * One book of a booklist (BooklistItemsContent): tap opens it, a long press hands it on; an owner ([selectable])
     * gets 上移 / 下移 where a neighbour exists, and 移除.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun BooklistItemCard(
        item: BooklistItemDto,
        selectable: Boolean,
        canMoveUp: Boolean,
        canMoveDown: Boolean,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
        onMoveUp: () -> Any?,
        onMoveDown: () -> Any?,
        onRemove: () -> Any?,
    ) {
        Card(Modifier.fillMaxWidth().combinedClickable(onLongClick = onLongClick, onClick = onClick)) {
            Column(Modifier.padding(12.dp)) {
                Text(item.title ?: item.bookId, style = MaterialTheme.typography.titleSmall)
                if (!item.note.isNullOrBlank()) Text(item.note, style = MaterialTheme.typography.bodySmall)
                if (selectable) {
                    Row {
                        if (canMoveUp) TextButton(onClick = { onMoveUp() }) { Text("上移") }
                        if (canMoveDown) TextButton(onClick = { onMoveDown() }) { Text("下移") }
                        TextButton(onClick = { onRemove() }) { Text("移除") }
                    }
                }
            }
        }
    }
    // BooklistSummaryLambda's default kind: the booklist summary card (components.BooklistSummaryCard) for Java callers.
    @JvmStatic
    @Composable
    fun BooklistSummaryCard(summary: com.telvanix.reader.data.api.BooklistSummary, onClick: () -> Any?) =
        app.reader.ui.components.BooklistSummaryCard(summary) { onClick() }
}
