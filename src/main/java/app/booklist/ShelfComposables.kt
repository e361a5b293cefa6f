package app.booklist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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
import app.reader.ui2.ItemContentLambda
import app.ui.content.erased
import app.reader.ui2.ComposableSlotLambda
import app.ui.helpers.SectionHeader
import kotlinx.coroutines.CoroutineScope
import theme.AppColors

// The items of the bookshelf grid (LibraryGridContent kind 0).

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

/** A shelf book: the first commit's cell (ItemContentLambda kind 1) drawn for this one book, at index 0 of its list. */
@Composable
internal fun LazyGridItemScope.ShelfBookItem(
    book: BookEntity,
    onBookClick: (BookEntity) -> Unit,
    scope: CoroutineScope,
    repository: BookshelfRepository,
    menuFor: MutableState<*>,
) = ItemContentLambda(listOf(book), onBookClick, scope, repository, menuFor).erased<@Composable LazyGridItemScope.(Int) -> Unit>()(this, 0)
