/*
 * Serializable vote result; missing fields decode as false and zero.
 */
package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

@Serializable
data class TagVoteResponse(
    val voted: Boolean = false,
    val voteCount: Int = 0,
)
