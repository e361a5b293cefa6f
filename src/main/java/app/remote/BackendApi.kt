// Stand-in for the reader's segment-comment call under the name SegmentCommentCoroutine uses; forwards to BackendCalls.
package app.remote

import app.input.AppHolder
import app.settings.AppSettingsRepository
import com.telvanix.reader.data.api.SegmentCommentItem

object BackendApi {
    /** The token travels in BackendClient's Authorization header; the author is the signed-in name. */
    suspend fun postSegmentComment(
        token: String?,
        chapterId: String,
        bookSlug: String?,
        paragraphIndex: Int,
        startOffset: Int?,
        endOffset: Int?,
        quoteText: String?,
        text: String?,
    ): Result<SegmentCommentItem> = BackendCalls.postSegmentComment(
        bookSlug.orEmpty(), chapterId, AppSettingsRepository(AppHolder.app).getUserName(),
        paragraphIndex, startOffset, endOffset, quoteText, text.orEmpty(),
    )
}
