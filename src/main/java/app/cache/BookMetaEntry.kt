package app.cache

import app.dto.BookDetailDto
import kotlinx.serialization.Serializable

/** A single cached metadata response, with the time it was stored. */
@Serializable
data class BookMetaEntry(
    val savedAt: Long,
    val dto: BookDetailDto,
)
