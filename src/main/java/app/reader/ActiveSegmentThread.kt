package app.reader

import com.telvanix.reader.data.api.SegmentCommentItem

/** 段评详情 sheet 状态。 */
data class ActiveSegmentThread(
    val chapterId: String,
    val paragraphIndex: Int,
    val quote: String?,
    val comments: List<SegmentCommentItem>,
    val isLoading: Boolean,
)
