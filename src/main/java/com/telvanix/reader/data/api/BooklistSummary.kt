package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

/** A booklist in lists (home's featured booklists, my booklists): id, title, cover and book count. */
@Serializable
data class BooklistSummary(
    val id: String,
    val title: String = "",
    val coverUrl: String? = null,
    val itemCount: Int = 0,
    val owner: BooklistOwner? = null,
)

/** 首页：精选书单。 */
@Serializable
data class HomeResponse(
    val featuredBooklists: List<BooklistSummary> = emptyList(),
)
