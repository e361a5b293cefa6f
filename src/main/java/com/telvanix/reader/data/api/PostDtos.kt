/*
 * Shapes for the community square and the plugin square: topics, posts in list, feed and hot-list
 * form, a post's detail with its replies, plugin cards, and the bodies for posting, replying and
 * reporting. PostItem and PostDetail share most fields. The detail adds comments and has no
 * topicId. When author is missing on either of them, it decodes to a PostAuthor with an empty id,
 * so it is never null there. A reply's author, by contrast, can be null.
 */
package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

/** 广场话题。 */
@Serializable
data class PostTopic(
    val id: String,
    val name: String,
)

/** 发帖请求体。 */
@Serializable
data class PostCreateBody(
    val content: String,
    val imageUrls: List<String> = emptyList(),
    val booklistId: String? = null,
)

/** 插件广场的一项。 */
@Serializable
data class PluginItemDto(
    val pluginId: String,
    val name: String,
    val author: String = "",
    val description: String = "",
    val icon: String = "",
    val installs: Int = 0,
    val likes: Int = 0,
    val pinned: Boolean = false,
)

/**
 * Plugin listing with items only. It has no page or total fields.
 */
@Serializable
data class PluginListResponse(
    val items: List<PluginItemDto> = emptyList(),
)

/** 帖子作者。 */
@Serializable
data class PostAuthor(
    val id: String,
    val name: String = "",
)

/** 帖子里分享的书单。 */
@Serializable
data class PostBooklistRef(
    val id: String,
    val title: String = "",
)

/** 帖子列表里的一条帖子（也是发帖、点赞的返回）。 */
@Serializable
data class PostItem(
    val id: String,
    val author: PostAuthor = PostAuthor(""),
    val content: String = "",
    val imageUrls: List<String> = emptyList(),
    val booklist: PostBooklistRef? = null,
    val topicId: String? = null,
    val liked: Boolean = false,
    val likeCount: Int = 0,
    val commentCount: Int = 0,
    val createdAt: Long = 0,
)

/** 帖子的一条回复。 */
@Serializable
data class PostCommentItem(
    val id: String,
    val author: PostAuthor? = null,
    val content: String = "",
    val imageUrls: List<String> = emptyList(),
    val createdAt: Long = 0,
)

/** 帖子详情：帖子本身加回复。 */
@Serializable
data class PostDetail(
    val id: String,
    val author: PostAuthor = PostAuthor(""),
    val content: String = "",
    val imageUrls: List<String> = emptyList(),
    val booklist: PostBooklistRef? = null,
    val liked: Boolean = false,
    val likeCount: Int = 0,
    val commentCount: Int = 0,
    val createdAt: Long = 0,
    val comments: List<PostCommentItem> = emptyList(),
)

/**
 * Page-number listing of posts in the same form as BooklistListResponse: page defaults to 1, and
 * pageSize and total default to 0.
 */
@Serializable
data class PostListResponse(
    val posts: List<PostItem> = emptyList(),
    val page: Int = 1,
    val pageSize: Int = 0,
    val total: Int = 0,
)

/** 广场信息流的一页。 */
@Serializable
data class PostFeedResponse(
    val items: List<PostItem> = emptyList(),
    val page: Int = 1,
    val totalPages: Int = 1,
)

/**
 * The hot list is a plain list of posts with no paging.
 */
@Serializable
data class HotPostsResponse(
    val posts: List<PostItem> = emptyList(),
)

/**
 * The reply body carries images two ways: imageKeys, which defaults to an empty list, and
 * imageUrls, which defaults to null.
 */
@Serializable
data class PostReplyBody(
    val content: String,
    val imageKeys: List<String> = emptyList(),
    val imageUrls: List<String>? = null,
)

/**
 * Body for a report. reason is required.
 */
@Serializable
data class ReportBody(
    val reason: String,
)
