package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

/** 广场话题。 */
@Serializable
data class PostTopic(
    val id: String,
    val name: String,
)

/** 发帖请求体。 */
@Serializable
data class PostCreateBody(
    val content: String,
    val images: List<String> = emptyList(),
    val booklistId: String? = null,
)

/** 插件广场的一项。 */
@Serializable
data class PluginItemDto(
    val pluginId: String,
    val name: String,
    val author: String = "",
    val description: String = "",
    val icon: String = "",
    val installs: Int = 0,
    val likes: Int = 0,
    val pinned: Boolean = false,
)

@Serializable
data class PluginListResponse(
    val items: List<PluginItemDto> = emptyList(),
)
