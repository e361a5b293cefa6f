/*
 * Keeps the reader's highlights and notes in each book's annotation file, keyed by book slug.
 * upsert rewrites that whole file, and addLocalComment goes through it. The converters map
 * CommentEntity to AnnotationEntity and back, with colours going between "#AARRGGBB" text and an
 * ARGB int.
 */
package app.reader

import android.content.Context
import annotation.AnnotationEntity
import annotation.AnnotationStorage
import app.data.model.CommentEntity

/** The reader's highlights in the per-book annotation file (annotation.AnnotationStorage). */
object AnnotationStore {
    /**
     * Loads the whole file, drops any stored entry whose clientId matches an incoming id, then
     * appends the new items after the kept ones. Two items sharing an id are both appended.
     */
    fun upsert(context: Context, bookSlug: String, chapterId: String, items: List<CommentEntity>) {
        val ids = items.map { it.id }.toSet()
        val kept = AnnotationStorage.loadAnnotations(context, bookSlug).filter { it.clientId !in ids }
        AnnotationStorage.saveAnnotations(context, bookSlug, kept + items.map { it.toAnnotation(bookSlug, chapterId) })
    }

    fun addLocalComment(
        context: Context, bookSlug: String, chapterId: String, content: String, startOffset: Int,
        endOffset: Int?, endIndex: Int?, quotedText: String, color: String?,
    ) {
        // The id is "local-" plus the current millis. Two calls in the same millisecond get the
        // same id, so the second replaces the first.
        val item = CommentEntity(
            "local-${System.currentTimeMillis()}", chapterId, content, startOffset, endOffset, endIndex,
            quotedText, color, "unlisted", System.currentTimeMillis(), false, true,
        )
        upsert(context, bookSlug, chapterId, listOf(item))
    }
}

/** "#AARRGGBB" <-> the ARGB int the annotation file keeps. */
internal fun colorInt(color: String?): Int? = color?.removePrefix("#")?.toLongOrNull(16)?.toInt()
/**
 * Java's %X prints a negative Int as unsigned. So -14336, which colorInt gives for "#FFFFC800",
 * turns back into "#FFFFC800".
 */
internal fun colorText(color: Int?): String? = color?.let { "#%08X".format(it) }

/**
 * endOffset falls back to start plus the quote's length, so start 10 with quote "abc" gives 13.
 * Blank content becomes a "highlight" with a null note.
 */
internal fun CommentEntity.toAnnotation(bookSlug: String, chapterId: String) = AnnotationEntity(
    clientId = id, bookId = bookSlug, chapterId = chapterId, type = if (content.isBlank()) "highlight" else "note",
    startOffset = startOffset, endOffset = endOffset ?: (startOffset + quotedText.length), quotedText = quotedText,
    color = colorInt(color), note = content.ifBlank { null }, updatedAt = createdAt, deleted = deleted,
)

/**
 * A missing note or quote becomes an empty string, and endIndex is not stored, so it comes back
 * null.
 */
internal fun AnnotationEntity.toComment() = CommentEntity(
    clientId, chapterId, note.orEmpty(), startOffset, endOffset, null, quotedText.orEmpty(), colorText(color),
    "unlisted", updatedAt, deleted, false,
)
