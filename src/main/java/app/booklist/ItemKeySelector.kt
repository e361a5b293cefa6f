/*
 * Maps a row object to a value chosen by the integer kind: a key for a lazy list or grid row, a
 * three-cell grid span, or a block of five placeholder chips. The argument is cast to the type its
 * kind expects, so pairing a kind with the wrong object throws ClassCastException.
 * LibraryGridContent casts instances of this class to key and span lambdas, so each kind must
 * match the element type its caller passes.
 */
package app.booklist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import app.bookshelf.BookEntity
import app.dto.ChapterDto
import app.dto.BookDto
import app.plugin.PluginManifest
import app.plugin.PluginInstall
import app.note.PlazaItem
import com.telvanix.reader.data.api.BooklistSummary
import com.telvanix.reader.data.api.CharacterDto
import com.telvanix.reader.data.api.CommentItem
import com.telvanix.reader.data.api.LeaderboardEntry
import com.telvanix.reader.data.api.PostCommentItem
import com.telvanix.reader.data.api.PostItem

/** Item keys, full-width grid spans and the placeholder row used by the library lists. */
internal class ItemKeySelector(val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (kind) {
        // Prefers the id, then the slug, then the title.
        13 -> { val book = o as BookDto; book.id ?: book.slug ?: book.title ?: "" }
        19 -> { val book = o as BookEntity; book.slug }
        3 -> { val book = o as BookEntity; book.slug }
        22 -> { val book = o as BooklistSummary; book.id }
        // Joins source and book ids, so source 2 with book 7 gives "2:7" and the same bookId from
        // two sources still gets two keys.
        4 -> { val book = o as LeaderboardEntry; "${book.bookSourceId}:${book.bookId}" }
        20 -> { val book = o as PostItem; book.id }
        21 -> { val book = o as PostCommentItem; book.id }
        25 -> { val book = o as CharacterDto; book.id }
        24 -> { val book = o as CommentItem; book.id }
        26 -> { val book = o as CommentItem; book.id }
        // Uses the chapter id, else its index, else 0.
        23 -> { val book = o as ChapterDto; book.id ?: (book.index ?: 0) }
        // For every one of these kinds the argument is a span scope and the result spans three
        // cells, whatever the item.
        16, 6, 7, 1, 15, 17, 18, 8, 2, 14, 12, 9, 10, 11, 0 -> { o as LazyGridItemSpanScope; GridItemSpan(3) }
        // Acts as content rather than a key: it adds five placeholder chips to the list and
        // returns Unit.
        5 -> { (o as LazyListScope).items(5) { ChipPlaceholder() }; Unit }
        // Guess: the installed-plugin record (PluginInstall, its entry = manifest); MenuItems has no entry.
        27 -> (o as PluginInstall).manifest.id
        // The "bundled:" prefix here and the "plaza:" prefix below keep manifest keys and plaza
        // keys apart when both share a plugin id; kind 29 and any other unlisted kind fall through
        // to the plaza branch.
        28 -> { val p = o as PluginManifest; "bundled:" + p.id }
        else -> { val e = o as PlazaItem; "plaza:" + e.pluginId }
    }
}
