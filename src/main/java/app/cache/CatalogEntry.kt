package app.cache

import app.dto.BookListResponse
import kotlinx.serialization.Serializable

/** A single cached catalog response, with the time it was stored. */
@Serializable
data class CatalogEntry(
    val savedAt: Long,
    val resp: BookListResponse,
)
