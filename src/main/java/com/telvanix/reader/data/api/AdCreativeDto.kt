package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

/**
 * 广告素材。
 */
@Serializable
data class AdCreativeDto(
    val id: String,
    val kind: String? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val targetUrl: String? = null,
    val bookSourceId: String? = null,
    val bookId: String? = null,
)
