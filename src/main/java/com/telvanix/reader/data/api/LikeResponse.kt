/*
 * Decoded like result; absent fields default to ok true, liked false and a likeCount of zero.
 */
package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

@Serializable
data class LikeResponse(val ok: Boolean = true, val liked: Boolean = false, val likeCount: Int = 0)
