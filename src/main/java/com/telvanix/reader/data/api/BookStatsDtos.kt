/*
 * Serializable shapes for book statistics, ratings, leaderboards, votes and tags: the request
 * bodies the client sends and the responses it decodes. Most response fields have defaults, so a
 * key the JSON leaves out decodes to zero or null. The exception is bookId in LeaderboardEntry,
 * which has no default and must be present.
 */
package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

/** 阅读上报请求体。 */
@Serializable
data class BookViewBody(
    val chapterId: String? = null,
    val deviceId: String? = null,
    val sessionId: String? = null,
)

/** 书的统计：本月票数、总票数、阅读数。 */
@Serializable
data class BookStatsResponse(
    val voteMonth: Int = 0,
    val voteCount: Long = 0,
    val viewCount: Long = 0,
)

/**
 * A reader's score for a book. Neither field has a default, so both must be given when the body is
 * built.
 */
@Serializable
data class RatingBody(
    val bookId: String,
    val rating: Int,
)

/**
 * A missing myScore decodes to 0, so a 0 here cannot be told apart from a key the server left out.
 */
@Serializable
data class RatingResponse(
    val avg: Double = 0.0,
    val count: Int = 0,
    val myScore: Int = 0,
)

/** 排行榜的一行。 */
@Serializable
data class LeaderboardEntry(
    val bookSourceId: String = "main",
    val bookId: String,
    val title: String? = null,
    val coverUrl: String? = null,
    val coverDataUri: String? = null,
    val score: Long = 0,
)

/** 投票（月票、角色、标签）请求体。 */
@Serializable
data class VoteBody(
    val tagId: String? = null,
    val characterId: String? = null,
)

/**
 * The vote quota. used and remaining each fall back to 0 when absent.
 */
@Serializable
data class VoteBalance(
    val used: Int = 0,
    val remaining: Int = 0,
)

/**
 * Body for creating a tag. name is the only field and is required.
 */
@Serializable
data class TagBody(
    val name: String,
)
