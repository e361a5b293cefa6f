/*
 * Shapes of the book catalog: one book row, a page of rows, and the category list. Apart from
 * bookId and a category's id and name, every field is nullable or defaulted, so sparse JSON still
 * decodes.
 */
package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

/** 书库目录里的一本书。 */
@Serializable
data class CatalogBookDto(
    val bookId: String,
    val uid: String? = null,
    val title: String? = null,
    val coverUrl: String? = null,
    val status: String? = null,
    val wordCount: Int? = null,
    val chapterCount: Int? = null,
    val viewCount: Int? = null,
    val author: String? = null,
    val category: String? = null,
)

/**
 * The paging fields are nullable and default to null, so an absent key stays null rather than
 * becoming 0.
 */
@Serializable
data class CatalogListResponse(
    val books: List<CatalogBookDto> = emptyList(),
    val total: Int? = null,
    val page: Int? = null,
    val totalPages: Int? = null,
)

@Serializable
data class CatalogCategoryDto(
    val id: String,
    val name: String,
)

@Serializable
data class CatalogCategoriesResponse(
    val categories: List<CatalogCategoryDto> = emptyList(),
)
