/*
 * Serializable shapes for the admin endpoints: book listing and patching, character listing and
 * upserting, and the single-sign-on exchange. Defaults let a reply that leaves out fields still
 * decode.
 */
package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

/** 管理台的书。 */
@Serializable
data class AdminBookDto(
    val bookId: String,
    val bookSourceId: String = "main",
    val title: String = "",
    val author: String? = null,
    val synopsis: String? = null,
    val hidden: Boolean = false,
    val published: Boolean = true,
    val chapterCount: Int = 0,
    val viewCount: Long = 0,
    val updatedAt: Long = 0,
)

/**
 * total is decoded from its own field and does not depend on how many books the list holds.
 */
@Serializable
data class AdminBookListResponse(
    val books: List<AdminBookDto> = emptyList(),
    val total: Int = 0,
)

/**
 * Every field is nullable with a null default, so a patch can name any subset of title, author,
 * synopsis and published.
 */
@Serializable
data class AdminBookPatchBody(
    val title: String? = null,
    val author: String? = null,
    val synopsis: String? = null,
    val published: Boolean? = null,
)

@Serializable
data class AdminBookPatchResponse(
    val ok: Boolean = true,
    val book: AdminBookDto? = null,
)

/** 管理台的角色。 */
@Serializable
data class AdminCharacterDto(
    val id: String,
    val name: String = "",
    val roleType: String? = null,
    val description: String? = null,
    val heartCount: Int = 0,
)

@Serializable
data class AdminCharacterListResponse(
    val characters: List<AdminCharacterDto> = emptyList(),
)

/**
 * bookId, slug and name have no defaults, so every upsert must supply them; the other fields are
 * optional.
 */
@Serializable
data class AdminCharacterUpsertBody(
    val bookId: String,
    val slug: String,
    val name: String,
    val title: String? = null,
    val description: String? = null,
    val coverUrl: String? = null,
    val sortOrder: Int = 0,
)

@Serializable
data class AdminCharacterUpsertResponse(
    val ok: Boolean = true,
    val character: AdminCharacterDto? = null,
)

/** 管理台单点登录凭据。 */
@Serializable
data class AdminSsoResponse(
    val ok: Boolean = false,
    val sso: String = "",
)
