package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

/**
 * 广告点击上报请求体。
 */
@Serializable
data class AdClickBody(
    val impressionId: String? = null,
    val creativeId: String? = null,
)
