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
) {
    // ShowErrorLambda's static copy (4 values for 5 fields, comments left out; guess): mask bits 0-3 keep isLoading, error, comments, commentTotal, and the toast given is always set.
    companion object {
        @JvmStatic
        fun copy(state: ChapterCommentUiState, isLoading: Boolean, error: String?, commentTotal: Int, toast: String?, mask: Int) = state.copy(
            isLoading = if (mask and 1 != 0) state.isLoading else isLoading,
            error = if (mask and 2 != 0) state.error else error,
            commentTotal = if (mask and 8 != 0) state.commentTotal else commentTotal,
            toast = toast,
        )
    }
}
