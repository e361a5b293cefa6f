/*
 * Wraps backend endpoints in suspending functions that each make one call on BackendClient.api and
 * return the outcome as a Result. Arguments go into request body types or are passed as path and
 * query values. The call is awaited, and its response is either returned or, for actions whose
 * reply is not needed, mapped to Unit. The object holds no state of its own, so the functions
 * share nothing and can be called in any order. Many book and chapter calls also send the fixed
 * source "main" alongside the book id.
 */
package app.remote

import com.telvanix.reader.data.api.AdClickBody
import com.telvanix.reader.data.api.AdImpressionBody
import com.telvanix.reader.data.api.AdResponse
import com.telvanix.reader.data.api.AdminAnnouncementBody
import com.telvanix.reader.data.api.AdminAnnouncementListResponse
import com.telvanix.reader.data.api.AdminAnnouncementResponse
import com.telvanix.reader.data.api.AdminBookListResponse
import com.telvanix.reader.data.api.AdminBookPatchBody
import com.telvanix.reader.data.api.AdminBookPatchResponse
import com.telvanix.reader.data.api.AdminCharacterListResponse
import com.telvanix.reader.data.api.AdminCharacterUpsertBody
import com.telvanix.reader.data.api.AdminCharacterUpsertResponse
import com.telvanix.reader.data.api.BackendClient
import com.telvanix.reader.data.api.BookSegmentCommentListResponse
import com.telvanix.reader.data.api.BookStatsResponse
import com.telvanix.reader.data.api.BookViewBody
import com.telvanix.reader.data.api.CharacterDetailResponse
import com.telvanix.reader.data.api.CharacterListResponse
import com.telvanix.reader.data.api.CommentBody
import com.telvanix.reader.data.api.CommentListResponse
import com.telvanix.reader.data.api.HeartResponse
import com.telvanix.reader.data.api.LeaderboardResponse
import com.telvanix.reader.data.api.RatingBody
import com.telvanix.reader.data.api.RatingResponse
import com.telvanix.reader.data.api.SegmentCommentBody
import com.telvanix.reader.data.api.SegmentCommentItem
import com.telvanix.reader.data.api.SegmentCommentListResponse
import com.telvanix.reader.data.api.TagBody
import com.telvanix.reader.data.api.TagResponse
import com.telvanix.reader.data.api.TagVoteResponse
import com.telvanix.reader.data.api.VoteBalance
import com.telvanix.reader.data.api.VoteBody
import com.telvanix.reader.data.api.VoteResult

/**
 * One-shot backend helpers. Every call returns `Result<T>` so callers can
 * decorate with `onSuccess` / `onFailure` without try/catch noise.
 */
object BackendCalls {

    // ─── Ads ─────────────────────────────────────────────
    suspend fun getAds(placement: String): Result<AdResponse> = runCatching {
        // runCatching turns any throwable from the api call into a failed Result, including a
        // coroutine cancellation, so callers see it through onFailure rather than as a thrown
        // exception.
        BackendClient.api.getAds(placement)
    }

    /**
     * The caller's adId and placement are renamed on the wire to creativeId and slot in the
     * impression body.
     */
    suspend fun reportImpression(adId: String, placement: String): Result<Unit> = runCatching {
        // The response is dropped by the map below; a failure passes through map unchanged, so
        // only success becomes Unit.
        BackendClient.api.reportImpression(AdImpressionBody(creativeId = adId, slot = placement))
    }.map {}

    /**
     * Sends only the creative id; unlike reportImpression, no placement is included.
     */
    suspend fun reportClick(adId: String): Result<Unit> = runCatching {
        BackendClient.api.reportClick(AdClickBody(creativeId = adId))
    }.map {}

    // ─── Comments ────────────────────────────────────────
    suspend fun getComments(
        bookId: String,
        page: Int,
    ): Result<CommentListResponse> = runCatching {
        // The page number is passed through as given, with no range check, so the backend decides
        // what an out-of-range page returns.
        BackendClient.api.getComments("main", bookId, page)
    }

    /**
     * The page comes first here, unlike in getComments. Named arguments in the call below keep
     * each value on the right api parameter, whatever order the caller uses.
     */
    suspend fun getChapterComments(
        page: Int,
        bookId: String,
        chapterId: String,
    ): Result<CommentListResponse> = runCatching {
        BackendClient.api.getChapterComments(source = "main", bookId = bookId, chapterId = chapterId, page = page)
    }

    /**
     * Posts a top-level book comment. No parentId is set, so the body's default for that field
     * applies.
     */
    suspend fun postComment(
        bookId: String,
        authorName: String,
        body: String,
    ): Result<Unit> = runCatching {
        BackendClient.api.postComment(
            source = "main",
            bookId = bookId,
            req = CommentBody(
                authorName = authorName,
                body = body,
            ),
        )
    }.map {}

    /**
     * A null parentId posts a new top-level chapter comment, and a non-null one posts a reply
     * under that comment.
     */
    suspend fun postChapterComment(
        bookId: String,
        chapterId: String,
        authorName: String,
        body: String,
        parentId: String? = null,
    ): Result<Unit> = runCatching {
        BackendClient.api.postChapterComment(
            source = "main",
            bookId = bookId,
            chapterId = chapterId,
            req = CommentBody(
                authorName = authorName,
                body = body,
                parentId = parentId,
            ),
        )
    }.map {}

    /**
     * Only success or failure is reported; any new like count in the response is discarded by the
     * map below.
     */
    suspend fun likeComment(commentId: String): Result<Unit> = runCatching {
        BackendClient.api.likeComment(commentId)
    }.map {}

    /**
     * The response is not kept, so the caller learns only whether the report was accepted.
     */
    suspend fun reportComment(commentId: String): Result<Unit> = runCatching {
        BackendClient.api.reportComment(commentId)
    }.map {}

    // ─── Segment comments (paragraph-level) ──────────────
    suspend fun getSegmentComments(
        bookId: String,
        chapterId: String,
    ): Result<SegmentCommentListResponse> = runCatching {
        // Fetches paragraph-level comments for a single chapter, as opposed to
        // getBookSegmentComments, which covers the whole book.
        BackendClient.api.getSegmentComments(source = "main", bookId = bookId, chapterId = chapterId)
    }

    /**
     * since is passed through as it is; a null value sends no lower bound, and a value such as a
     * stored timestamp asks for newer items only.
     */
    suspend fun getBookSegmentComments(
        bookId: String,
        since: Long?,
    ): Result<BookSegmentCommentListResponse> = runCatching {
        BackendClient.api.getBookSegmentComments("main", bookId, since)
    }

    /**
     * Unlike the other post calls, this one returns the created item, so the caller can show it
     * without refetching. startOffset, endOffset and selectedText may all be null for a comment on
     * a whole paragraph.
     */
    suspend fun postSegmentComment(
        bookId: String,
        chapterId: String,
        authorName: String,
        paragraphIndex: Int,
        startOffset: Int?,
        endOffset: Int?,
        selectedText: String?,
        body: String,
        parentId: String? = null,
    ): Result<SegmentCommentItem> = runCatching {
        // SegmentCommentBody is built from positional arguments, so the order authorName, body,
        // paragraphIndex, startOffset, endOffset, selectedText, parentId must match its
        // constructor; reordering either side would silently swap same-typed fields.
        BackendClient.api.postSegmentComment(
            source = "main",
            bookId = bookId,
            chapterId = chapterId,
            req = SegmentCommentBody(
                authorName,
                body,
                paragraphIndex,
                startOffset,
                endOffset,
                selectedText,
                parentId,
            ),
        )
    }

    // ─── Views ───────────────────────────────────────────
    suspend fun reportBookView(
        bookId: String,
        chapterId: String?,
        deviceId: String?,
        sessionId: String?,
    ): Result<Unit> = runCatching {
        // chapterId, deviceId and sessionId are all optional and go into BookViewBody by position,
        // in that order.
        BackendClient.api.reportBookView(
            source = "main",
            bookId = bookId,
            req = BookViewBody(
                chapterId,
                deviceId,
                sessionId,
            ),
        )
    }.map {}

    suspend fun getBookStats(bookId: String): Result<BookStatsResponse> = runCatching {
        BackendClient.api.getBookStats(source = "main", bookId = bookId)
    }

    // ─── Ratings ─────────────────────────────────────────
    suspend fun getRating(bookId: String): Result<RatingResponse> = runCatching {
        BackendClient.api.getRating(source = "main", bookId = bookId)
    }

    /**
     * stars goes into the body as rating without any range check, and no source is sent with this
     * call.
     */
    suspend fun submitRating(bookId: String, stars: Int): Result<Unit> = runCatching {
        BackendClient.api.submitRating(
            RatingBody(
                bookId = bookId,
                rating = stars,
            ),
        )
    }.map {}

    // ─── Leaderboard ─────────────────────────────────────
    suspend fun getLeaderboard(period: String): Result<LeaderboardResponse> = runCatching {
        // period is forwarded as a free string; its accepted values are defined by the backend.
        BackendClient.api.getLeaderboard(period)
    }

    // ─── Characters + votes + tagging ────────────────────
    suspend fun getCharacters(bookId: String): Result<CharacterListResponse> = runCatching {
        BackendClient.api.getCharacters(source = "main", bookId = bookId)
    }

    suspend fun getCharacterDetail(characterId: String): Result<CharacterDetailResponse> = runCatching {
        BackendClient.api.getCharacterDetail(characterId)
    }

    suspend fun getCharacterComments(
        characterId: String,
        page: Int,
    ): Result<CommentListResponse> = runCatching {
        BackendClient.api.getCharacterComments(characterId, page)
    }

    suspend fun postCharacterComment(
        characterId: String,
        authorName: String,
        body: String,
    ): Result<Unit> = runCatching {
        BackendClient.api.postCharacterComment(
            characterId = characterId,
            req = CommentBody(
                authorName = authorName,
                body = body,
            ),
        )
    }.map {}

    /**
     * The whole tag list is sent in one call, and the updated character detail is returned so the
     * caller can replace its copy.
     */
    suspend fun addCharacterTags(characterId: String, tags: List<String>): Result<CharacterDetailResponse> = runCatching {
        BackendClient.api.addCharacterTags(characterId, tags)
    }

    /**
     * The same call both adds and removes the heart; the returned HeartResponse carries the state
     * after the toggle.
     */
    suspend fun toggleHeart(characterId: String): Result<HeartResponse> = runCatching {
        BackendClient.api.toggleHeart(characterId)
    }

    /**
     * Both ids are nullable and passed as given; the caller chooses whether the vote targets a
     * tag, a character or both.
     */
    suspend fun castVote(
        tagId: String?,
        characterId: String?,
    ): Result<VoteResult> = runCatching {
        BackendClient.api.castVote(
            VoteBody(
                tagId = tagId,
                characterId = characterId,
            ),
        )
    }

    suspend fun getVoteBalance(): Result<VoteBalance> = runCatching {
        BackendClient.api.getVoteBalance()
    }

    suspend fun toggleTagVote(tagId: String): Result<TagVoteResponse> = runCatching {
        BackendClient.api.toggleTagVote(tagId)
    }

    /**
     * The tag name is wrapped in TagBody, and the book id goes separately as a path value.
     */
    suspend fun createTag(
        bookId: String,
        name: String,
    ): Result<TagResponse> = runCatching {
        BackendClient.api.createTag(bookId, TagBody(name = name))
    }

    // ─── Admin ───────────────────────────────────────────
    suspend fun adminListBooks(find: String?, limit: Int): Result<AdminBookListResponse> = runCatching {
        // A null find is forwarded as it is, and limit caps the number of results.
        BackendClient.api.adminListBooks(find = find, limit = limit)
    }

    suspend fun adminPatchBook(
        bookId: String,
        slug: String,
        title: String?,
        author: String?,
        synopsis: String?,
        published: Boolean?,
    ): Result<AdminBookPatchResponse> = runCatching {
        // Both bookId and slug are sent; each body field left null is passed as null.
        BackendClient.api.adminPatchBook(
            bookId = bookId,
            slug = slug,
            req = AdminBookPatchBody(
                title = title,
                author = author,
                synopsis = synopsis,
                published = published,
            ),
        )
    }

    suspend fun adminListCharacters(bookId: String): Result<AdminCharacterListResponse> = runCatching {
        BackendClient.api.adminListCharacters(bookId)
    }

    suspend fun adminUpsertCharacter(
        bookId: String,
        slug: String,
        name: String,
        title: String?,
        description: String?,
        coverUrl: String?,
    ): Result<AdminCharacterUpsertResponse> = runCatching {
        // sortOrder is always sent as 0, since this function takes no ordering argument from the
        // caller.
        BackendClient.api.adminUpsertCharacter(
            AdminCharacterUpsertBody(
                bookId = bookId,
                slug = slug,
                name = name,
                title = title,
                description = description,
                coverUrl = coverUrl,
                sortOrder = 0,
            ),
        )
    }

    suspend fun adminDeleteCharacter(characterId: String): Result<Unit> = runCatching {
        BackendClient.api.adminDeleteCharacter(characterId)
    }.map {}

    suspend fun adminListAnnouncements(): Result<AdminAnnouncementListResponse> = runCatching {
        BackendClient.api.adminListAnnouncements()
    }

    suspend fun adminCreateAnnouncement(
        title: String,
        body: String,
        audience: String?,
    ): Result<AdminAnnouncementResponse> = runCatching {
        // A null audience becomes the level "info". For example, audience "warn" is sent as level
        // "warn", and audience null is sent as level "info".
        BackendClient.api.adminCreateAnnouncement(
            AdminAnnouncementBody(
                title = title,
                body = body,
                level = audience ?: "info",
            ),
        )
    }

    suspend fun adminPatchAnnouncement(
        announcementId: String,
        title: String?,
        body: String?,
        audience: String?,
    ): Result<AdminAnnouncementResponse> = runCatching {
        // The same body type as create is reused, but here title, body and audience may all be
        // null, and a null audience leaves the level as it is. Create always supplies title and body.
        BackendClient.api.adminPatchAnnouncement(
            announcementId = announcementId,
            req = AdminAnnouncementBody(
                title = title,
                body = body,
                level = audience,
            ),
        )
    }

    /**
     * As with the other deletes, only success or failure reaches the caller.
     */
    suspend fun adminDeleteAnnouncement(announcementId: String): Result<Unit> = runCatching {
        BackendClient.api.adminDeleteAnnouncement(announcementId)
    }.map {}
}
