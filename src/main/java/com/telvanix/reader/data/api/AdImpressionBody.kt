package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

/**
 * 广告曝光上报请求体。
 */
@Serializable
data class AdImpressionBody(
    val creativeId: String? = null,
    val slot: String,
)
