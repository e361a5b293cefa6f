/*
 * Decoded leaderboard payload; if a field is absent, board decodes as null and entries as an empty
 * list.
 */
package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

@Serializable
data class LeaderboardResponse(
    val board: String? = null,
    val entries: List<LeaderboardEntry> = emptyList(),
)
