/*
 * Maps one argument to a list key, a new effect, a signed Int or an updated ReaderSettings, chosen
 * by kind; a wrong argument type throws ClassCastException.
 */
package app.note

import N.J_2
import app.reader.FlagResetEffect
import app.reader.ChapterBlock
import app.reader.SearchMatch
import X1.PluginInstall
import X1.PluginManifest
import Y1.ReaderSettings
import com.telvanix.reader.data.api.BadgeDto
import com.telvanix.reader.data.api.BookSegmentCommentItem
import com.telvanix.reader.data.api.BooklistSummary
import com.telvanix.reader.data.api.CommentItem
import com.telvanix.reader.data.api.PostItem
import com.telvanix.reader.data.api.SegmentCommentItem
import com.telvanix.reader.data.api.UserBookshelfItem

/**
 * Single-argument mappers: list item keys, effect factories and settings
 * updates. The variant is chosen by [kind].
 */
class PlazaItemKeyMapper(@JvmField val kind: Int) : D2.c_2 {

    override fun invoke(v: Any?): Any? = when (kind) {
        // The prefixes keep bundled and installed keys apart in one list: manifest id x gives
        // bundled:x here and installed:x in kind 1.
        0 -> { val manifest = v as PluginManifest; "bundled:" + manifest.id }
        1 -> { val install = v as PluginInstall; "installed:" + install.manifest.id }
        2 -> (v as BadgeDto).key
        3 -> (v as PostItem).id
        4 -> (v as BooklistSummary).id
        // Source and book ids are joined so the same bookId from two sources stays distinct, e.g.
        // 3 and 42 give 3:42.
        5 -> { val b = v as UserBookshelfItem; b.bookSourceId.toString() + ":" + b.bookId }
        6 -> (v as CommentItem).id
        7 -> { val e = v as Map.Entry<*, *>; e.key }
        8 -> (v as SegmentCommentItem).id
        // chapterId 7 and offset 120 give 7:120, one key per match position.
        9 -> { val m = v as SearchMatch; m.chapterId.toString() + ":" + m.offset }
        10 -> { val scope = v as J_2; FlagResetEffect() }
        // Kinds 11 and 13 negate the value, e.g. 5 becomes -5, while kind 12 returns it unchanged.
        11 -> -(v as Int)
        12 -> v as Int
        13 -> -(v as Int)
        14 -> (v as ChapterBlock).id
        15 -> (v as ReaderSettings).copy(lineSpacing = 1f)
        16 -> (v as ReaderSettings).copy(lineSpacing = 0f)
        // themeIndex 2 becomes 3 here or 1 in kind 18, with no bound applied in this method.
        17 -> (v as ReaderSettings).copy(themeIndex = ((v as ReaderSettings).themeIndex + 1))
        18 -> (v as ReaderSettings).copy(themeIndex = ((v as ReaderSettings).themeIndex - 1))
        else -> { val c = v as BookSegmentCommentItem; c.id }
    }

}
