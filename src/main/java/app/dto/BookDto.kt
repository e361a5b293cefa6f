/*
 * Models one book entry whose serializable fields all default to null. Two derived values turn the
 * raw data into display text: one picks an author name through a fallback chain, and one maps a
 * status code to a fixed label.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
data class BookDto(
    val id: String? = null,
    val uid: String? = null,
    val title: String? = null,
    val slug: String? = null,
    val description: String? = null,
    val coverImage: String? = null,
    val status: String? = null,
    val wordCount: Int? = null,
    val chapterCount: Int? = null,
    val viewCount: Int? = null,
    val displayHeat: Double? = null,
    val authorName: String? = null,
    val updatedAt: String? = null,
    val author: Author? = null,
    val category: CategoryDto? = null,
    val tag: String? = null,
) {
    /** Leaves description, displayHeat, authorName and updatedAt null. */
    constructor(
        id: String?, uid: String?, title: String?, slug: String?,
        coverImage: String?, status: String?, wordCount: Int?,
        chapterCount: Int?, viewCount: Int?, author: Author?, category: CategoryDto?,
    ) : this(id, uid, title, slug, null, coverImage, status, wordCount,
        chapterCount, viewCount, null, null, null, author, category)

    /**
     * Tries the author's pen name, then the author's name, then the flat authorName, skipping any
     * that are null or blank. For example, penName " " with name "abc" returns "abc". If all three
     * are missing or blank, it returns the fixed placeholder string.
     */
    fun resolveAuthorName(): String {
        val author = author
        val penName = author?.penName?.takeIf { it.isNotBlank() }
        if (penName != null) return penName
        val name = author?.name?.takeIf { it.isNotBlank() }
        if (name != null) return name
        val flat = authorName?.takeIf { it.isNotBlank() }
        return flat ?: "佚名"
    }

    /**
     * Only the four listed codes map to a label, and matching is case-sensitive. Any other value,
     * including null or "ongoing", gives an empty string.
     */
    val statusLabel: String
        get() = when (status) {
            "ONGOING" -> "连载中"
            "COMPLETED" -> "已完结"
            "DROPPED" -> "已切书"
            "HIATUS" -> "暂停中"
            else -> ""
        }
}
