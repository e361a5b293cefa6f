package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

/** Who made a booklist: the user name the server knows them by. */
@Serializable
data class BooklistOwner(
    val id: String = "",
    val name: String = "",
)

/** One page of booklists (plaza tabs, my booklists). */
@Serializable
data class BooklistListResponse(
    val booklists: List<BooklistSummary> = emptyList(),
    val page: Int = 1,
    val pageSize: Int = 20,
    val total: Int = 0,
)

/** One book in a booklist: [id] names the entry (the book's id), [bookId] opens its detail. */
@Serializable
data class BooklistItemDto(
    val id: String,
    val bookId: String = "",
    val position: Int = 0,
    val title: String = "",
    val coverUrl: String? = null,
    val note: String? = null,
)

/** A booklist with its books, sorted by position. */
@Serializable
data class BooklistDetail(
    val id: String = "",
    val title: String = "",
    val description: String? = null,
    val tags: String = "",
    val owner: BooklistOwner? = null,
    val items: List<BooklistItemDto> = emptyList(),
    val collected: Boolean = false,
    val collectCount: Int = 0,
)

@Serializable
data class BooklistCollectResponse(
    val collected: Boolean = false,
    val collectCount: Int = 0,
)

@Serializable
data class BooklistCreateBody(
    val title: String,
    val description: String? = null,
    val coverSeriesId: String? = null,
    val coverCharacterId: String? = null,
)

@Serializable
data class BooklistCreateResponse(
    val ok: Boolean = true,
    val id: String = "",
)

@Serializable
data class BooklistPatchBody(
    val title: String,
    val description: String,
    val tags: String,
)

/** Adds a book to a booklist, or moves/annotates it when it is already there. */
@Serializable
data class BooklistItemBody(
    val bookId: String,
    val note: String? = null,
    val position: Int? = null,
    val source: String? = null,
    val title: String? = null,
    val coverUrl: String? = null,
    val status: String? = null,
)
