package app.reader

data class SegmentCommentListUiState(
    val isLoading: Boolean,
    val error: String?,
    val comments: List<BackendSegmentComment>,
    val chapterNames: Map<String, String?>,
    val hasMore: Boolean,
    val nextCursor: Long?,
    val toast: String?,
)
