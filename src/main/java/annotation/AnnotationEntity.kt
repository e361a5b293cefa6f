package annotation

import kotlinx.serialization.Serializable as g_2

/**
 * Unlike the DTO, offsets, quotedText, color and note have no defaults.
 */
@g_2
data class AnnotationEntity(
    val clientId: String,
    val bookSourceId: String = "main",
    val bookId: String,
    val chapterId: String,
    val type: String,
    val startOffset: Int,
    val endOffset: Int,
    val quotedText: String?,
    val color: Int?,
    val note: String?,
    val updatedAt: Long,
    val deleted: Boolean = false,
) {
    // BooklistItemContent mode 1 (notes.ParagraphNote): the reader's paragraph of a mark is its chapter (ReaderSpeechParts.paragraphIndexOf).
    val paragraphId: String get() = chapterId
}
