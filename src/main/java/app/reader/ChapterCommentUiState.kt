package app.reader

import com.telvanix.reader.data.api.CommentItem

/**
 * The defaults give an empty, not-loading state before any fetch.
 */
data class ChapterCommentUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val comments: List<CommentItem> = emptyList(),
    val commentTotal: Int = 0,
    val toast: String? = null,
)
