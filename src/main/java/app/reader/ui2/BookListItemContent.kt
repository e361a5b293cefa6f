/*
 * Draws one row of a lazy list. Which layout it uses depends on an integer variant fixed when the
 * object is built. The class is itself a composable (item scope, index) function, so one instance
 * can be passed as the item content and is called once per visible index. Each branch reads
 * items[index], casts it to the type that variant expects, draws it, and passes that same object
 * back through onItemClick when it is tapped. The four-argument invoke draws through a Composer
 * and then calls the two-argument invoke.
 */
package app.reader.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telvanix.reader.data.api.AdminBookDto
import com.telvanix.reader.data.api.BooklistSummary
import com.telvanix.reader.data.api.CharacterDto
import com.telvanix.reader.data.api.LeaderboardEntry
import com.telvanix.reader.data.api.UserBookshelfItem
import app.reader.Divider
import app.reader.SearchMatch
import app.reader.ui.booklist.showBooklistCard
import app.reader.ui.components.BooklistSummaryCard
import app.reader.ui.components.BookshelfItemCard
import app.reader.ui.components.cardShadow
import app.reader.ui.components.showCharacterItem
import app.reader.ui.components.showContinueCard
import app.reader.ui.cover.CoverImage
import app.reader.ui.theme.ReaderStyle
import app.bookshelf.BookEntity
import app.dto.BookDto
import app.dto.ChapterDto

/**
 * One instance serves every index of the list, so items, onItemClick and variant must not change
 * while the list shows it. The caller must pair the list's element type with the matching variant,
 * or the cast inside invoke throws ClassCastException.
 */
class BookListItemContent(

    private val items: List<*>,

    private val onItemClick: (Any) -> Unit,

    private val variant: Int

) : @Composable (Any, Int) -> Unit {

    /**
     * The compiled form of a composable (scope, index) block, as LazyListContent and V.a_2 hand it to a lazy list:
     * p3 is the Composer; the row is drawn with it (the compiler gives the class no such bridge of its own).
     */
    fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        app.ui.content.drawWith(p3 as androidx.compose.runtime.Composer) { this@BookListItemContent(p1!!, p2 as Int) }

    /**
     * Only the index is read. It must lie in 0 until items.size, and each branch turns the element
     * at that index into a row.
     */
    @Composable
    override fun invoke(itemScope: Any, index: Int) {
        // Variants 0 to 9 each map to one element type. Any other value, including a negative one,
        // falls to the SearchMatch branch.
        when (variant) {
            0 -> {
                val book = items[index] as BookDto
                // The clip comes before the background, so the fill follows the rounded corners.
                // The clickable comes before the padding, so the whole padded card reacts to taps
                // and not just its inner content.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(ReaderStyle.cardCornerRadius))
                        .background(ReaderStyle.cardBackground)
                        .clickable { onItemClick(book) }
                        .padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This is a fixed 48dp cover slot. Its background stays visible whenever no
                    // image is drawn over it.
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .clip(RoundedCornerShape(ReaderStyle.coverCornerRadius))
                            .background(ReaderStyle.coverBackground),
                        contentAlignment = Alignment.Center
                    ) {
                        // A null or empty coverImage skips AsyncImage, which leaves the plain
                        // background square.
                        if (!book.coverImage.isNullOrEmpty()) {
                            AsyncImage(
                                model = book.coverImage,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(ReaderStyle.coverCornerRadius)),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                    Spacer(Modifier.width(12.dp))
                    // With weight(1f), the text column takes whatever width is left after the 48dp
                    // cover and the 12dp spacer. Long titles and author names are then ellipsized
                    // on a single line.
                    Column(modifier = Modifier.weight(1f)) {
                        // A null title is shown as a fixed placeholder string rather than left
                        // blank.
                        Text(
                            text = book.title ?: "未知书目",
                            color = ReaderStyle.textPrimary,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyLarge
                        )
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = book.resolveAuthorName(),
                                color = ReaderStyle.textSecondary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelSmall
                            )
                            // The spacer sits inside let together with the label. When uid is
                            // null, no stray 8dp gap follows the author name.
                            book.uid?.let {
                                Spacer(Modifier.width(8.dp))
                                Text(
                                    text = "书号 $it",
                                    color = ReaderStyle.accent,
                                    style = MaterialTheme.typography.labelSmall
                                )
                            }
                        }
                    }
                }
            }

            // This is the cover-tile form of the same BookDto. A null title becomes an empty
            // string here instead of the placeholder that variant 0 uses.
            1 -> {
                val book = items[index] as BookDto
                CoverImage(
                    book.coverImage,
                    book.title ?: "",
                    book.resolveAuthorName(),
                    book.tag,
                    { onItemClick(book) },
                    Modifier.padding(horizontal = 4.dp)
                )
            }

            2 -> {
                val entry = items[index] as LeaderboardEntry
                // coverUrl wins when it is non-null, and coverDataUri is the fallback. If both are
                // null, CoverImage receives null.
                val coverUrl = entry.coverUrl ?: entry.coverDataUri
                val titleText = entry.title ?: "未知"

                // Leaderboard tiles pass no author or tag. The fixed 120dp width keeps every tile
                // the same size whatever the title length.
                CoverImage(
                    coverUrl,
                    titleText,
                    null,
                    null,
                    { onItemClick(entry) },
                    Modifier.width(120.dp)
                )
            }

            3 -> {
                val entry = items[index] as BookEntity
                showContinueCard(entry) { onItemClick(entry) }
            }

            // This branch and variant 9 both expect BooklistSummary but draw it with different
            // card composables. Which one applies depends only on the variant the caller picks.
            4 -> {
                val bl = items[index] as BooklistSummary
                showBooklistCard(bl) { onItemClick(bl) }
            }

            // The admin row is a white card that shows only the title, with an empty string for
            // null. The shadow is applied before clickable, so the tap area matches the card.
            5 -> {
                val book = items[index] as AdminBookDto
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .cardShadow(ReaderStyle.cardCornerRadius)
                        .clickable { onItemClick(book) },
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) { Text(book.title ?: "") }
            }

            6 -> {
                val char = items[index] as CharacterDto
                showCharacterItem(char) { onItemClick(char) }
            }

            // Each chapter is a single ellipsized line followed by a divider. The divider's 16dp
            // horizontal inset matches the text padding, so the lines align with the label.
            7 -> {
                val chapter = items[index] as ChapterDto
                val label = chapter.name ?: ""
                Text(
                    text = label,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onItemClick(chapter) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.surfaceVariant
                )
            }

            // Tapping a shelf entry passes the UserBookshelfItem itself to onItemClick, just as
            // every other branch passes its own cast element.
            8 -> {
                val shelf = items[index] as UserBookshelfItem
                BookshelfItemCard(shelf) { onItemClick(shelf) }
            }

            9 -> {
                val bl = items[index] as BooklistSummary
                BooklistSummaryCard(bl) { onItemClick(bl) }
            }

            else -> {
                // Any variant outside 0 to 9 lands here. Such a list must hold SearchMatch
                // elements.
                val match = items[index] as SearchMatch
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onItemClick(match) }
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    Text(
                        text = match.chapterTitle,
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.primary
                    )
                    Spacer(Modifier.height(4.dp))
                    // The snippet is framed with an ellipsis character on both sides. For example,
                    // the snippet "abc" is shown as "…abc…".
                    Text(
                        text = "\u2026${match.snippet}\u2026",
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
                // The divider is drawn after the Column, outside its padding and click area. That
                // way it separates one search result from the next without being part of the
                // tappable row.
                Divider()
            }
        }
    }
}
