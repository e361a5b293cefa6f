/*
 * Shapes for character lists, character detail and the heart result. Detail tags reuse
 * TagResponse's shape and the list may contain null entries, so code reading tags has to skip
 * nulls. userTags are plain strings.
 */
package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

/** 角色列表里的一项。 */
@Serializable
data class CharacterDto(
    val id: String,
    val name: String = "",
    val roleType: String? = null,
    val avatarUrl: String? = null,
    val heartCount: Int = 0,
)

@Serializable
data class CharacterListResponse(
    val characters: List<CharacterDto> = emptyList(),
)

/** 角色标签：与新建标签的返回同一形状。 */
typealias CharacterTagDto = TagResponse

/** 角色详情。 */
@Serializable
data class CharacterDetailResponse(
    val id: String,
    val name: String = "",
    val roleType: String? = null,
    val description: String? = null,
    val avatarUrl: String? = null,
    val heartCount: Int = 0,
    val myHeart: Boolean = false,
    val tags: List<CharacterTagDto?> = emptyList(),
    val userTags: List<String> = emptyList(),
)

/**
 * The heart count and the caller's hearted flag. Each falls back to 0 or false when absent.
 */
@Serializable
data class HeartResponse(
    val heartCount: Int = 0,
    val hearted: Boolean = false,
)
