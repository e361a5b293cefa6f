package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

/**
 * 投票结果。
 */
@Serializable
data class VoteResult(
    val ok: Boolean = true,
    val reason: String? = null,
    val remaining: Int = 0,
)
