package app.booklist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.bookshelf.BookEntity
import app.bookshelf.BookshelfRepository
import app.bookshelf.UpdateStore
import app.reader.ui2.ComposableSlotLambda
import app.ui.helpers.SectionHeader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.AppColors

// The items of the bookshelf grid (LibraryGridContent kind 0).

/** The statuses a book can be given from its menu. */
private val SHELF_STATUSES = listOf("reading" to "在读", "finished" to "读完", "plan" to "想读")

@Composable
internal fun ShelfHeader(filter: MutableState<*>) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text("书架", color = Color(AppColors.textPrimary.toULong()), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        @Suppress("UNCHECKED_CAST")
        ComposableSlotLambda(1, filter as MutableState<Any?>)(Unit)
    }
}

@Composable
internal fun ShelfSectionTitle() = SectionHeader("我的藏书")

@Composable
internal fun ContinueReadingCard(book: BookEntity, onBookClick: (BookEntity) -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color(AppColors.surface.toULong()))
            .clickable { onBookClick(book) }
            .padding(12.dp)
            .testTag("continue-reading"),
    ) {
        Text("继续阅读", color = Color(AppColors.accent.toULong()), style = MaterialTheme.typography.labelMedium)
        Text(book.title, color = Color(AppColors.textPrimary.toULong()), style = MaterialTheme.typography.titleMedium)
        book.lastChapterTitle?.let { Text(it, color = Color(AppColors.textSecondary.toULong()), style = MaterialTheme.typography.bodySmall) }
        Text("已读 ${book.progressPercent}%", color = Color(AppColors.textSecondary.toULong()), style = MaterialTheme.typography.bodySmall)
    }
}

/** A shelf book: tap opens it where it was left, long-press the menu opens the status / remove menu. */
@Composable
internal fun ShelfBookItem(
    book: BookEntity,
    onBookClick: (BookEntity) -> Unit,
    scope: CoroutineScope,
    repository: BookshelfRepository,
    menuFor: MutableState<*>,
) {
    @Suppress("UNCHECKED_CAST")
    val openMenu = menuFor as MutableState<String?>
    BookTile(book.title, { onBookClick(book) }) {
        if (UpdateStore.hasUpdate(book.slug)) {
            Text("有更新", color = Color(AppColors.error.toULong()), style = MaterialTheme.typography.labelSmall)
        }
        LinearProgressIndicator(
            progress = { book.progressPercent / 100f },
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).height(3.dp),
        )
        Text(
            SHELF_STATUSES.firstOrNull { it.first == book.status }?.second ?: book.status,
            modifier = Modifier.clickable { openMenu.value = book.slug }.testTag("status-${book.slug}"),
            color = Color(AppColors.accent.toULong()),
            style = MaterialTheme.typography.labelSmall,
        )
        DropdownMenu(expanded = openMenu.value == book.slug, onDismissRequest = { openMenu.value = null }) {
            for ((key, label) in SHELF_STATUSES) {
                DropdownMenuItem(text = { Text(label) }, onClick = {
                    openMenu.value = null
                    scope.launch { repository.updateStatus(book.slug, key) }
                })
            }
            DropdownMenuItem(text = { Text("移出书架") }, onClick = {
                openMenu.value = null
                scope.launch { repository.dao.saveBook(book.slug) }
            })
        }
    }
}
