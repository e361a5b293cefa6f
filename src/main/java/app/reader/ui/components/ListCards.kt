// The list cards BookListItemContent calls (app.reader.ui.components): booklist, user shelf book, continue reading, character.
package app.reader.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.bookshelf.BookEntity
import app.reader.ui.theme.ReaderStyle
import com.telvanix.reader.data.api.BooklistSummary
import com.telvanix.reader.data.api.CharacterDto
import com.telvanix.reader.data.api.UserBookshelfItem

/**
 * Draws a 2dp shadow in a rounded shape of the given radius. ListCard applies it before clip, so
 * the shadow falls outside the clipped card background instead of being cut off.
 */
fun Modifier.cardShadow(radius: Dp): Modifier = shadow(2.dp, RoundedCornerShape(radius))

/**
 * Shared layout of every card below. The outer 16/6dp padding is the gap between cards and lies
 * outside the clickable area. Shadow, clip and background then shape the card, and the inner 12dp
 * padding keeps the text off its edges while staying tappable.
 */
@Composable
private fun ListCard(tag: String, onClick: () -> Unit, title: String, vararg lines: String?) {
    Column(
        Modifier.fillMaxWidth().testTag(tag).padding(horizontal = 16.dp, vertical = 6.dp).cardShadow(ReaderStyle.cardCornerRadius)
            .clip(RoundedCornerShape(ReaderStyle.cardCornerRadius)).background(ReaderStyle.cardBackground)
            .clickable(onClick = onClick).padding(12.dp),
    ) {
        // The title is held to one line and ellipsized. Each secondary line may wrap to two lines
        // before it is cut.
        Text(title, color = ReaderStyle.textPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleSmall)
        // Null and blank lines are dropped, so a card given no usable lines shows its title alone.
        lines.filterNotNull().filter { it.isNotBlank() }.forEach {
            Text(it, color = ReaderStyle.textSecondary, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * For example, itemCount 12 and collectCount 3 give the line "12 本 · 收藏 3", which always shows
 * even when the description is null.
 */
@Composable
fun BooklistSummaryCard(booklist: BooklistSummary, onClick: () -> Unit) =
    ListCard("booklist-card-${booklist.id}", onClick, booklist.title, booklist.description, "${booklist.itemCount} 本 · 收藏 ${booklist.collectCount}")

/**
 * Falls back to the bookId when the title is null. The card has no secondary lines.
 */
@Composable
fun BookshelfItemCard(item: UserBookshelfItem, onClick: () -> Unit) = ListCard("shelf-item-${item.bookId}", onClick, item.title ?: item.bookId)

/**
 * The author and the last chapter title each vanish when blank or null.
 */
@Composable
fun showContinueCard(book: BookEntity, onClick: () -> Unit) =
    ListCard("continue-${book.slug}", onClick, book.title, book.author, book.lastChapterTitle)

/**
 * The role line is left out when roleType is null or blank.
 */
@Composable
fun showCharacterItem(character: CharacterDto, onClick: () -> Unit) =
    ListCard("character-${character.id}", onClick, character.name, character.roleType)
