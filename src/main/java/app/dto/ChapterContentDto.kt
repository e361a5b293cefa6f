package app.dto

import kotlinx.serialization.Serializable

/** 一章的正文。 */
@Serializable
data class ChapterContentDto(
    val id: String,
    val title: String? = null,
    val content: String? = null,
    val bookName: String? = null,
    val bookSlug: String? = null,
)
