/*
 * Declares the backend's HTTP endpoints as Retrofit suspend methods, grouped by area: ads,
 * comments, segment comments, stats and ratings, characters and tags, admin, annotations, posts
 * and plugins, catalog, auth, booklists, community posts and users. Every path is relative
 * ("api/..."), so Retrofit resolves it under the client's base URL. @Path arguments are
 * URL-encoded into the path, @Query arguments become parameters and are left out when null, and
 * @Body objects go through the client's converter. Each call suspends until the reply is decoded
 * into the declared type, and throws on failure.
 */
package com.telvanix.reader.data.api

import annotation.AnnotationListResponse
import annotation.AnnotationPushBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** 后端接口（Retrofit），经 [BackendClient.api] 调用。 */
interface BackendApi {
    // ─── Ads ─────────────────────────────────────────────
    @GET("api/ads")
    suspend fun getAds(@Query("placement") placement: String): AdResponse

    /**
     * Impression and click reports are separate POSTs, each with its own body type, and both
     * answer with the shared OkAck.
     */
    @POST("api/ads/impression")
    suspend fun reportImpression(@Body body: AdImpressionBody): OkAck

    @POST("api/ads/click")
    suspend fun reportClick(@Body body: AdClickBody): OkAck

    // ─── Comments ────────────────────────────────────────
    @GET("api/books/{source}/{bookId}/comments")
    suspend fun getComments(
        @Path("source") source: String,
        @Path("bookId") bookId: String,
        @Query("page") page: Int,
    ): CommentListResponse

    /**
     * The chapter form of getComments: the same source and bookId path plus chapterId, the same
     * page query and the same CommentListResponse, so one list shape serves book and chapter
     * comments alike.
     */
    @GET("api/books/{source}/{bookId}/chapters/{chapterId}/comments")
    suspend fun getChapterComments(
        @Path("source") source: String,
        @Path("bookId") bookId: String,
        @Path("chapterId") chapterId: String,
        @Query("page") page: Int,
    ): CommentListResponse

    /**
     * Posting uses the same path as reading book comments, told apart only by the POST method. It
     * answers with OkAck rather than a comment type.
     */
    @POST("api/books/{source}/{bookId}/comments")
    suspend fun postComment(
        @Path("source") source: String,
        @Path("bookId") bookId: String,
        @Body req: CommentBody,
    ): OkAck

    /**
     * The chapter form of postComment: the same CommentBody, with chapterId added to the path.
     */
    @POST("api/books/{source}/{bookId}/chapters/{chapterId}/comments")
    suspend fun postChapterComment(
        @Path("source") source: String,
        @Path("bookId") bookId: String,
        @Path("chapterId") chapterId: String,
        @Body req: CommentBody,
    ): OkAck

    /**
     * Takes only the comment id, so it serves book, chapter and character comments alike. The
     * reply is LikeResponse, not OkAck.
     */
    @POST("api/comments/{commentId}/like")
    suspend fun likeComment(@Path("commentId") commentId: String): LikeResponse

    /**
     * Unlike reportPost, reporting a comment sends no body.
     */
    @POST("api/comments/{commentId}/report")
    suspend fun reportComment(@Path("commentId") commentId: String): OkAck

    // ─── Segment comments ────────────────────────────────
    @GET("api/books/{source}/{bookId}/chapters/{chapterId}/segment-comments")
    suspend fun getSegmentComments(
        @Path("source") source: String,
        @Path("bookId") bookId: String,
        @Path("chapterId") chapterId: String,
    ): SegmentCommentListResponse

    /**
     * Whole-book segment comments. since is a nullable Long: passing null sends the request with
     * no since parameter at all.
     */
    @GET("api/books/{source}/{bookId}/segment-comments")
    suspend fun getBookSegmentComments(
        @Path("source") source: String,
        @Path("bookId") bookId: String,
        @Query("since") since: Long?,
    ): BookSegmentCommentListResponse

    /**
     * Unlike the other comment posts here, this one answers with the created SegmentCommentItem.
     */
    @POST("api/books/{source}/{bookId}/chapters/{chapterId}/segment-comments")
    suspend fun postSegmentComment(
        @Path("source") source: String,
        @Path("bookId") bookId: String,
        @Path("chapterId") chapterId: String,
        @Body req: SegmentCommentBody,
    ): SegmentCommentItem

    // ─── Views, stats, ratings, leaderboard ──────────────
    @POST("api/books/{source}/{bookId}/view")
    suspend fun reportBookView(
        @Path("source") source: String,
        @Path("bookId") bookId: String,
        @Body req: BookViewBody,
    ): OkAck

    /**
     * Stats and rating are plain GETs keyed by source and bookId.
     */
    @GET("api/books/{source}/{bookId}/stats")
    suspend fun getBookStats(@Path("source") source: String, @Path("bookId") bookId: String): BookStatsResponse

    @GET("api/books/{source}/{bookId}/rating")
    suspend fun getRating(@Path("source") source: String, @Path("bookId") bookId: String): RatingResponse

    /**
     * The rated book travels inside RatingBody, not in the path.
     */
    @POST("api/ratings")
    suspend fun submitRating(@Body body: RatingBody): OkAck

    /**
     * period is sent as free text; its accepted values are up to the server.
     */
    @GET("api/leaderboard")
    suspend fun getLeaderboard(@Query("period") period: String): LeaderboardResponse

    // ─── Characters, hearts, votes, tags ─────────────────
    @GET("api/books/{source}/{bookId}/characters")
    suspend fun getCharacters(@Path("source") source: String, @Path("bookId") bookId: String): CharacterListResponse

    /**
     * A character is addressed by its own id alone, with no book or source in the path.
     */
    @GET("api/characters/{characterId}")
    suspend fun getCharacterDetail(@Path("characterId") characterId: String): CharacterDetailResponse

    /**
     * Character comments reuse CommentListResponse and the same page query as book comments.
     */
    @GET("api/characters/{characterId}/comments")
    suspend fun getCharacterComments(
        @Path("characterId") characterId: String,
        @Query("page") page: Int,
    ): CommentListResponse

    /**
     * Reuses the CommentBody of book and chapter comments.
     */
    @POST("api/characters/{characterId}/comments")
    suspend fun postCharacterComment(@Path("characterId") characterId: String, @Body req: CommentBody): OkAck

    /**
     * A POST with no body; each call is a separate request, so every tap reaches the server.
     */
    @POST("api/characters/{characterId}/heart")
    suspend fun toggleHeart(@Path("characterId") characterId: String): HeartResponse

    /**
     * The tags go as a bare JSON array of strings, for example ["brave","loyal"]. The reply is the
     * whole CharacterDetailResponse.
     */
    @POST("api/characters/{characterId}/tags")
    suspend fun addCharacterTags(
        @Path("characterId") characterId: String,
        @Body tags: List<String>,
    ): CharacterDetailResponse

    /**
     * The vote target travels in VoteBody. The balance is read separately with getVoteBalance,
     * which takes no arguments.
     */
    @POST("api/votes")
    suspend fun castVote(@Body body: VoteBody): VoteResult

    @GET("api/votes/balance")
    suspend fun getVoteBalance(): VoteBalance

    /**
     * Another bodyless POST, addressed by tag id only.
     */
    @POST("api/tags/{tagId}/vote")
    suspend fun toggleTagVote(@Path("tagId") tagId: String): TagVoteResponse

    /**
     * Unlike the book routes above, this path has bookId but no source segment.
     */
    @POST("api/books/{bookId}/tags")
    suspend fun createTag(@Path("bookId") bookId: String, @Body body: TagBody): TagResponse

    // ─── Admin ───────────────────────────────────────────
    @GET("api/admin/books")
    suspend fun adminListBooks(@Query("find") find: String?, @Query("limit") limit: Int): AdminBookListResponse

    /**
     * The same GET api/admin/books as adminListBooks, but paged by page instead of capped by
     * limit. find is left out when null.
     */
    @GET("api/admin/books")
    suspend fun adminBooksPage(@Query("find") find: String?, @Query("page") page: Int): AdminBookListResponse

    /**
     * Both bookId and slug go in the path. Every field of AdminBookPatchBody is optional.
     */
    @PATCH("api/admin/books/{bookId}/{slug}")
    suspend fun adminPatchBook(
        @Path("bookId") bookId: String,
        @Path("slug") slug: String,
        @Body req: AdminBookPatchBody,
    ): AdminBookPatchResponse

    /**
     * Lists the characters of a book for the admin pages.
     */
    @GET("api/admin/books/{bookId}/characters")
    suspend fun adminListCharacters(@Path("bookId") bookId: String): AdminCharacterListResponse

    /**
     * Create and update share one PUT. The character's identity travels in the body (bookId and
     * slug), not in the path.
     */
    @PUT("api/admin/characters")
    suspend fun adminUpsertCharacter(@Body body: AdminCharacterUpsertBody): AdminCharacterUpsertResponse

    /**
     * Deletion goes by character id, not by the bookId and slug that the upsert uses.
     */
    @DELETE("api/admin/characters/{characterId}")
    suspend fun adminDeleteCharacter(@Path("characterId") characterId: String): OkAck

    /**
     * Announcement list, create, patch and delete. Create and patch share AdminAnnouncementBody
     * and AdminAnnouncementResponse.
     */
    @GET("api/admin/announcements")
    suspend fun adminListAnnouncements(): AdminAnnouncementListResponse

    @POST("api/admin/announcements")
    suspend fun adminCreateAnnouncement(@Body body: AdminAnnouncementBody): AdminAnnouncementResponse

    /**
     * The patch is addressed by announcementId in the path, with the full AdminAnnouncementBody.
     */
    @PATCH("api/admin/announcements/{announcementId}")
    suspend fun adminPatchAnnouncement(
        @Path("announcementId") announcementId: String,
        @Body req: AdminAnnouncementBody,
    ): AdminAnnouncementResponse

    @DELETE("api/admin/announcements/{announcementId}")
    suspend fun adminDeleteAnnouncement(@Path("announcementId") announcementId: String): OkAck

    /**
     * A bodyless POST. A reply that leaves out its fields decodes as ok = false with an empty sso.
     */
    @POST("api/admin/sso")
    suspend fun exchangeAdminSso(): AdminSsoResponse

    // ─── Annotations ─────────────────────────────────────
    @GET("api/annotations")
    suspend fun getAnnotations(@Query("bookId") bookId: String): AnnotationListResponse

    /**
     * Pushed annotations go in one AnnotationPushBody, and the reply is an UpsertAck.
     */
    @POST("api/annotations")
    suspend fun pushAnnotations(@Body body: AnnotationPushBody): UpsertAck

    // ─── Posts, plugins ──────────────────────────────────
    @POST("api/posts/{postId}/like")
    suspend fun likePost(@Path("postId") postId: String): PostItem

    /**
     * Creating a post answers with the new PostItem, as likePost does.
     */
    @POST("api/posts")
    suspend fun createPost(@Body body: PostCreateBody): PostItem

    /**
     * publicOnly is always sent, as true or false.
     */
    @GET("api/plugins")
    suspend fun getPlugins(@Query("publicOnly") publicOnly: Boolean): PluginListResponse

    /**
     * The reply decodes straight into the plugin manifest type.
     */
    @GET("api/plugins/{pluginId}")
    suspend fun getPlugin(@Path("pluginId") pluginId: String): app.plugin.PluginManifest

    // ─── Catalog ─────────────────────────────────────────
    @GET("api/catalog")
    suspend fun getCatalog(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sort") sort: String,
        @Query("keyword") keyword: String?,
        @Query("category") category: String?,
    ): CatalogListResponse

    /**
     * The catalogue's categories take no arguments. getCatalog's keyword and category are optional
     * and left out when null, while page, pageSize and sort are always sent.
     */
    @GET("api/catalog/categories")
    suspend fun getCatalogCategories(): CatalogCategoriesResponse

    // ─── Auth ────────────────────────────────────────────
    @POST("api/auth/login")
    suspend fun login(@Body body: AuthLoginBody): AuthResponse

    /**
     * Registration answers with the same AuthResponse as login.
     */
    @POST("api/auth/register")
    suspend fun register(@Body body: AuthRegisterBody): AuthResponse

    // ─── Booklists ───────────────────────────────────────
    @GET("api/home")
    suspend fun fetchHome(): HomeResponse

    /**
     * scope and page are both always sent.
     */
    @GET("api/booklists")
    suspend fun getBooklists(@Query("scope") scope: String, @Query("page") page: Int): BooklistListResponse

    /**
     * One booklist with its details, by id.
     */
    @GET("api/booklists/{booklistId}")
    suspend fun getBooklist(@Path("booklistId") booklistId: String): BooklistDetail

    /**
     * Create and update share BooklistBody. Create answers with a BooklistSummary, update only
     * with OkAck.
     */
    @POST("api/booklists")
    suspend fun createBooklist(@Body body: BooklistBody): BooklistSummary

    @PATCH("api/booklists/{booklistId}")
    suspend fun updateBooklist(@Path("booklistId") booklistId: String, @Body body: BooklistBody): OkAck

    /**
     * Deletes the whole booklist; removeBooklistItem removes a single book from it.
     */
    @DELETE("api/booklists/{booklistId}")
    suspend fun deleteBooklist(@Path("booklistId") booklistId: String): OkAck

    /**
     * A bodyless POST that answers with CollectResponse.
     */
    @POST("api/booklists/{booklistId}/collect")
    suspend fun collectBooklist(@Path("booklistId") booklistId: String): CollectResponse

    /**
     * A book is added by POST with a BooklistItemBody and removed by DELETE with its bookId in the
     * path.
     */
    @POST("api/booklists/{booklistId}/items")
    suspend fun putBooklistItem(@Path("booklistId") booklistId: String, @Body body: BooklistItemBody): OkAck

    @DELETE("api/booklists/{booklistId}/items/{bookId}")
    suspend fun removeBooklistItem(@Path("booklistId") booklistId: String, @Path("bookId") bookId: String): OkAck

    // ─── Community posts ─────────────────────────────────
    @GET("api/posts/topics")
    suspend fun getTopics(): TopicListResponse

    /**
     * page, pageSize and feed are always sent; topicId and keyword are left out when null.
     */
    @GET("api/posts/feed")
    suspend fun getFeed(
        @Query("feed") feed: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("topicId") topicId: String?,
        @Query("keyword") keyword: String?,
    ): PostFeedResponse

    /**
     * type is always sent; keyword and accountId are optional filters, left out when null.
     */
    @GET("api/posts")
    suspend fun getPosts(
        @Query("page") page: Int,
        @Query("type") type: String,
        @Query("keyword") keyword: String?,
        @Query("accountId") accountId: String?,
    ): PostListResponse

    /**
     * Hot posts take no arguments.
     */
    @GET("api/posts/hot")
    suspend fun getHotPosts(): HotPostsResponse

    /**
     * A single post with its details, by id.
     */
    @GET("api/posts/{postId}")
    suspend fun getPost(@Path("postId") postId: String): PostDetail

    /**
     * A reply answers with the created PostCommentItem. updatePost reuses PostReplyBody for a
     * post's edited text.
     */
    @POST("api/posts/{postId}/replies")
    suspend fun postReply(@Path("postId") postId: String, @Body body: PostReplyBody): PostCommentItem

    /** Saves my post's edited text and image links. */
    @PUT("api/posts/{postId}")
    suspend fun updatePost(@Path("postId") postId: String, @Body body: PostReplyBody): PostItem

    /** [mode]: null or "soft" hides the post, "hard" and "draft" remove it. */
    @DELETE("api/posts/{postId}")
    suspend fun deletePost(@Path("postId") postId: String, @Query("mode") mode: String?): OkAck

    /** Deletes one of my replies (and the replies under it). */
    @DELETE("api/posts/{postId}/replies/{commentId}")
    suspend fun deletePostReply(@Path("postId") postId: String, @Path("commentId") commentId: String): OkAck

    /**
     * Reporting a post needs a ReportBody, while reportComment sends nothing.
     */
    @POST("api/posts/{postId}/report")
    suspend fun reportPost(@Path("postId") postId: String, @Body body: ReportBody): OkAck

    // ─── Users ───────────────────────────────────────────
    @GET("api/users/{userId}")
    suspend fun getUserProfile(@Path("userId") userId: String): UserProfile

    /**
     * A user's posts and booklists are paged by page number.
     */
    @GET("api/users/{userId}/posts")
    suspend fun getUserPosts(@Path("userId") userId: String, @Query("page") page: Int): PostListResponse

    @GET("api/users/{userId}/booklists")
    suspend fun getUserBooklists(@Path("userId") userId: String, @Query("page") page: Int): BooklistListResponse

    /** Follows [userId], or unfollows when already following. */
    @POST("api/users/{userId}/follow")
    suspend fun followUser(@Path("userId") userId: String): FollowResponse

    /**
     * The bookshelf and block calls take only the user id.
     */
    @GET("api/users/{userId}/bookshelf")
    suspend fun getUserBookshelf(@Path("userId") userId: String): UserBookshelfResponse

    @POST("api/users/{userId}/block")
    suspend fun blockUser(@Path("userId") userId: String): BlockResponse

    /**
     * The path names no user, so the request itself decides whose stats come back.
     */
    @GET("api/me/reading-stats")
    suspend fun getReadingStats(): ReadingStats

    /**
     * The whole SyncBody is sent with PUT, and the reply is a SyncResponse.
     */
    @PUT("api/sync/bookshelf")
    suspend fun syncBookshelf(@Body body: SyncBody): SyncResponse
}
