/*
 * Shapes for a user's page: a profile with optional reading stats and badges, the user's shelf,
 * and the results of blocking and following. When stats is present but level is absent, level
 * starts at 1, not 0. A missing stats object leaves stats null.
 */
package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

/** 阅读成就：等级、连续打卡天数、累计打卡天数、累计阅读分钟。 */
@Serializable
data class ReadingStats(
    val level: Int = 1,
    val streakDays: Int = 0,
    val days: Int = 0,
    val totalMin: Int = 0,
)

/** 用户徽章。 */
@Serializable
data class BadgeDto(
    val key: String,
    val name: String = "",
)

/** 用户主页。 */
@Serializable
data class UserProfile(
    val id: String,
    val name: String = "",
    val isFollowing: Boolean = false,
    val isBlocked: Boolean = false,
    val postCount: Int = 0,
    val booklistCount: Int = 0,
    val stats: ReadingStats? = null,
    val badges: List<BadgeDto> = emptyList(),
)

/** 用户书架上的一本书。 */
@Serializable
data class UserBookshelfItem(
    val bookSourceId: String = "main",
    val bookId: String,
    val title: String? = null,
    val coverUrl: String? = null,
)

@Serializable
data class UserBookshelfResponse(
    val items: List<UserBookshelfItem> = emptyList(),
)

/**
 * The block result returns only the new blocked flag.
 */
@Serializable
data class BlockResponse(
    val blocked: Boolean = false,
)

/**
 * The follow result returns only the new following flag, which is false when absent.
 */
@Serializable
data class FollowResponse(
    val following: Boolean = false,
)
