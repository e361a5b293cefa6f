/*
 * Wire shapes for booklists: owner and summary cards, a paged list, the home page's featured
 * lists, a list's detail with its books, the create, edit and add-item bodies, and the collect
 * result. Decoding is lenient because nearly every read field has a default, so only the ids (and
 * bookId on an item) must be present. In the write bodies every field except bookId is nullable
 * and defaults to null, so callers set only the fields they have.
 */
package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

/** 书单的创建者。 */
@Serializable
data class BooklistOwner(
    val id: String,
    val name: String = "",
)

/** 书单卡片。 */
@Serializable
data class BooklistSummary(
    val id: String,
    val title: String = "",
    val description: String? = null,
    val coverUrl: String? = null,
    val itemCount: Int = 0,
    val collectCount: Int = 0,
    val owner: BooklistOwner? = null,
)

/**
 * page defaults to 1 while pageSize and total default to 0, so a response without these keys reads
 * as a first page with nothing counted.
 */
@Serializable
data class BooklistListResponse(
    val booklists: List<BooklistSummary> = emptyList(),
    val page: Int = 1,
    val pageSize: Int = 0,
    val total: Int = 0,
)

/** 首页：精选书单。 */
@Serializable
data class HomeResponse(
    val featuredBooklists: List<BooklistSummary> = emptyList(),
)

/** 书单里的一本书。 */
@Serializable
data class BooklistItemDto(
    val id: String,
    val bookId: String,
    val bookSourceId: String = "main",
    val title: String? = null,
    val coverUrl: String? = null,
    val status: String? = null,
    val note: String? = null,
    val position: Int = 0,
)

/** 书单详情。 */
@Serializable
data class BooklistDetail(
    val id: String,
    val title: String = "",
    val description: String? = null,
    val tags: String? = null,
    val owner: BooklistOwner? = null,
    val items: List<BooklistItemDto> = emptyList(),
    val collected: Boolean = false,
    val collectCount: Int = 0,
)

/** 新建/修改书单的请求体。 */
@Serializable
data class BooklistBody(
    val title: String? = null,
    val description: String? = null,
    val coverUrl: String? = null,
    val tags: String? = null,
)

/** 加入（或更新）书单里一本书的请求体。 */
@Serializable
data class BooklistItemBody(
    val bookId: String,
    val bookSourceId: String? = null,
    val sourceName: String? = null,
    val title: String? = null,
    val coverUrl: String? = null,
    val status: String? = null,
    val note: String? = null,
    val position: Int? = null,
)

/**
 * Carries the same collected and collectCount pair that BooklistDetail holds, so a shown detail
 * can take both values straight from this response.
 */
@Serializable
data class CollectResponse(
    val collected: Boolean = false,
    val collectCount: Int = 0,
)
