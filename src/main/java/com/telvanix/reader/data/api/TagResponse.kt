/*
 * Serializable tag record with an id and a name; missing vote fields decode as zero and false.
 */
package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

@Serializable
data class TagResponse(
    val id: String,
    val name: String,
    val voteCount: Int = 0,
    val myVote: Boolean = false,
)
