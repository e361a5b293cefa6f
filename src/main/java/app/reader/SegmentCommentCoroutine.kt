/*
 * Posts a segment comment with its paragraph index, optional offsets, quote and text. When the
 * post succeeds, it reloads the segment comment counts for that chapter.
 */
package app.reader

import androidx.lifecycle.viewModelScope
import app.remote.BackendApi
import kotlinx.coroutines.launch

internal fun ReaderViewModel.segmentCommentCoroutine(
    chapterId: String,
    slug: String?,
    paragraphIndex: Int,
    startOffset: Int?,
    endOffset: Int?,
    quoteText: String?,
    commentText: String?,
) {
    // State is read when the function is called, so the token sent is the one current at that
    // moment, not when the request runs.
    val state = _uiState.value
    viewModelScope.launch {
        BackendApi.postSegmentComment(
            token = state.authToken,
            chapterId = chapterId,
            bookSlug = slug,
            paragraphIndex = paragraphIndex,
            startOffset = startOffset,
            endOffset = endOffset,
            quoteText = quoteText,
            text = commentText,
        ).onSuccess {
            // 发表成功后刷新本章段评数
            loadSegmentCommentCounts(chapterId)
        }
    }
}
