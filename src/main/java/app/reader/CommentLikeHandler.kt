/*
 * Handles two reader callbacks, chosen by mode. In mode 0 the argument is a comment id: its like
 * count in the current chapter's list is raised in the UI state at once, and the like is then sent
 * from the view model's scope. In any other mode the chosen option's mode is applied and value is
 * set to false.
 */
package app.reader

import androidx.lifecycle.viewModelScope
import compose.MutableState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.remote.BackendCalls as ReaderApi

class CommentLikeHandler(
    val chapterViewModel: ChapterViewModel,
    val value: MutableState<Any?>,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val commentId = p1 as String
                val chapterId = (value.value as ReaderUiState).chapterId
                val uiState = chapterViewModel.uiState
                // If no comments are loaded for the chapter, nothing is updated and no request is
                // sent.
                val comments = uiState.value.segmentComments[chapterId] ?: return
                val updated = comments.map { if (it.id == commentId) it.copy(likeCount = it.likeCount + 1) else it }
                uiState.update {
                    it.copy(segmentComments = it.segmentComments + (chapterId to updated))
                }
                chapterViewModel.viewModelScope.launch { ReaderApi.likeComment(commentId) }
            }
            else -> {
                val option = p1 as ModeOption
                chapterViewModel.applyMode(option.mode)
                value.value = false
            }
        }
    }
}
