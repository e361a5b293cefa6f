/*
 * Describes a book's details as serializable fields that all default to null, so a missing key
 * decodes as null; id, name and chapters are also plain JVM fields.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
data class BookDetailDto(
    @JvmField val id: String? = null,
    @JvmField val name: String? = null,
    val author: String? = null,
    val coverUrl: String? = null,
    val intro: String? = null,
    val wordCount: Int? = null,
    val status: String? = null,
    val chapterCount: Int? = null,
    @JvmField val chapters: List<ChapterDto>? = null,
)
