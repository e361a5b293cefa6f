/*
 * Comment shapes for two kinds of thread: ordinary comments and paragraph-level 段评. A reply points
 * to the comment it answers through parentId, which stays null for a top-level comment. A 段评 body
 * is tied to paragraphIndex and can also carry start and end offsets and the selected text of the
 * quoted span. Items come back with that span as quotedText. The book-wide list reuses the
 * paragraph item's shape and is paged by a cursor instead of a page number.
 */
package com.telvanix.reader.data.api

import kotlinx.serialization.Serializable

/** 评论（书评、章评、角色评论）请求体。 */
@Serializable
data class CommentBody(
    val authorName: String,
    val body: String,
    /** The comment a reply answers (回复 in the 章评 sheet). */
    val parentId: String? = null,
)

/** 一条评论。 */
@Serializable
data class CommentItem(
    val id: String,
    val authorName: String = "",
    val content: String = "",
    val parentId: String? = null,
    val likeCount: Int = 0,
    val createdAt: Long = 0,
)

/**
 * total defaults to 0 when absent and is decoded separately from the comments list, so it need not
 * equal comments.size.
 */
@Serializable
data class CommentListResponse(
    val comments: List<CommentItem> = emptyList(),
    val total: Int = 0,
)

/** 段评请求体。 */
@Serializable
data class SegmentCommentBody(
    val authorName: String,
    val body: String,
    val paragraphIndex: Int,
    val startOffset: Int? = null,
    val endOffset: Int? = null,
    val selectedText: String? = null,
    /** The comment a reply answers (回复 in the paragraph thread). */
    val parentId: String? = null,
)

/** 一条段评。 */
@Serializable
data class SegmentCommentItem(
    val id: String,
    val chapterId: String? = null,
    val paragraphIndex: Int = 0,
    val authorName: String = "",
    val content: String = "",
    val quotedText: String? = null,
    val parentId: String? = null,
    val likeCount: Int = 0,
    val createdAt: Long = 0,
)

/**
 * Carries the paragraph comments with no count or paging fields.
 */
@Serializable
data class SegmentCommentListResponse(
    val comments: List<SegmentCommentItem> = emptyList(),
)

/** 整本书的段评（带章节）：与章节段评同一形状。 */
typealias BookSegmentCommentItem = SegmentCommentItem

/**
 * hasMore defaults to false and nextCursor to null, so a response without them reads as the last
 * page.
 */
@Serializable
data class BookSegmentCommentListResponse(
    val comments: List<BookSegmentCommentItem> = emptyList(),
    val hasMore: Boolean = false,
    val nextCursor: Long? = null,
)
