package app.post

import com.telvanix.reader.data.api.BackendClient
import com.telvanix.reader.data.api.LikeResponse
import com.telvanix.reader.data.api.PostCommentItem
import com.telvanix.reader.data.api.PostCreateBody
import com.telvanix.reader.data.api.PostDetail
import com.telvanix.reader.data.api.PostFeedResponse
import com.telvanix.reader.data.api.PostListResponse
import com.telvanix.reader.data.api.PostReplyBody
import com.telvanix.reader.data.api.TopicListResponse

/** 书友圈（广场）帖子。每个调用都返回 `Result<T>`。 */
object PostRepository {
    suspend fun getTopics(): Result<TopicListResponse> = runCatching { BackendClient.api.getTopics() }

    /** One page of the [feed] ("square", "following" or "hot"). */
    suspend fun getPosts(feed: String, page: Int, pageSize: Int, topicId: String?, keyword: String?): Result<PostFeedResponse> =
        runCatching { BackendClient.api.getFeed(feed, page, pageSize, topicId, keyword) }

    /** One page of posts of a [type], optionally of one account. */
    suspend fun getPosts(page: Int, type: String, keyword: String?, accountId: String?): Result<PostListResponse> =
        runCatching { BackendClient.api.getPosts(page, type, keyword, accountId) }

    suspend fun getPost(postId: String): Result<PostDetail> = runCatching { BackendClient.api.getPost(postId) }

    /**
     * Saves the edit of my post [parentId] (编辑动态: SubmitReplyTask, its only caller, sends the text and
     * image links loaded by LoadPostDetailTask).
     */
    suspend fun postReply(parentId: String, content: String, imageKeys: List<String>, imageUrls: List<String>?): Result<PostDto> =
        runCatching { BackendClient.api.updatePost(parentId, PostReplyBody(content, imageKeys, imageUrls)) }

    /** A comment under post [postId] (评论区). */
    suspend fun postComment(postId: String, content: String): Result<PostCommentItem> =
        runCatching { BackendClient.api.postReply(postId, PostReplyBody(content)) }

    /** Deletes my reply [commentId] under post [postId]. */
    suspend fun deleteComment(postId: String, commentId: String): Result<Unit> = runCatching {
        BackendClient.api.deletePostReply(postId, commentId)
    }.map {}

    /** LikePostRequest's answer as the like state. */
    suspend fun likePost(postId: String): Result<LikeResponse> =
        LikePostRequest(postId)().map { LikeResponse(liked = it.liked, likeCount = it.likeCount) }

    suspend fun deletePost(postId: String): Result<Unit> = delete(postId, null)
    suspend fun softDeletePost(postId: String): Result<Unit> = delete(postId, "soft")
    suspend fun hardDeletePost(postId: String): Result<Unit> = delete(postId, "hard")
    suspend fun deleteDraft(postId: String): Result<Unit> = delete(postId, "draft")

    private suspend fun delete(postId: String, mode: String?): Result<Unit> = runCatching {
        BackendClient.api.deletePost(postId, mode)
    }.map {}

    suspend fun createPost(content: String, imageUrls: List<String>): Result<PostDto> = runCatching {
        BackendClient.api.createPost(PostCreateBody(content, imageUrls))
    }

    /** Shares booklist [booklistId] to the feed, with [comment] under its title. */
    suspend fun share(booklistId: String, title: String, comment: String): Result<PostDto> =
        SharePostRequest(title, comment.takeIf { it.isNotBlank() }, booklistId)()
}
