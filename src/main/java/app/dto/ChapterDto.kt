package app.dto

import kotlinx.serialization.Serializable

/** 目录里的一章。 */
@Serializable
data class ChapterDto(
    @JvmField val id: String? = null,
    val name: String? = null,
    val index: Int? = null,
    val url: String? = null,
)
