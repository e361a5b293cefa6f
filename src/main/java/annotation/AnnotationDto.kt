/*
 * Serializable annotation record keyed by clientId, whose defaults let payloads omit the source,
 * offsets, optional text, color, note and deletion flag.
 */
package annotation

import kotlinx.serialization.Serializable as g_2

@g_2
data class AnnotationDto(
    val clientId: String,
    val bookSourceId: String = "main",
    val bookId: String,
    val chapterId: String,
    val type: String,
    val startOffset: Int = 0,
    val endOffset: Int = 0,
    val quotedText: String? = null,
    val color: Int? = null,
    val note: String? = null,
    val updatedAt: Long,
    val deleted: Boolean = false,
)
