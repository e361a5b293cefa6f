/*
 * Fetches chapter content from the repository. On success it writes the text into reader state,
 * hides the controls and catalog, and records the current chapter. On failure it stops loading and
 * stores the exception message, or a fixed fallback text.
 */
package app.reader

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** 加载章节正文并更新阅读状态。 */
private fun ReaderViewModel.loadChapterCoroutine(chapterId: String) {
    viewModelScope.launch {
        repository.getChapterContent(chapterId)
            .onSuccess { result ->
                val chapter = result.chapter
                _uiState.update { state: ReaderUiState ->
                    state.copy(
                        chapterId = chapterId,
                        chapterTitle = chapter.title.orEmpty(),
                        bookTitle = state.bookTitle.ifBlank { chapter.bookName.orEmpty() },
                        content = chapter.content.orEmpty(),
                        isLoading = false,
                        controlsVisible = false,
                        catalogVisible = false,
                        usingOfflineContent = result.fromOffline,
                    )
                }
                // bookSlug, when present, is the key for both the current chapter and the
                // segment-count load. Otherwise chapterId is used.
                setCurrentChapter(chapter.bookSlug ?: chapterId)
                loadSegmentCommentCounts(chapter.bookSlug ?: chapterId)
            }
            .onFailure { e: Throwable ->
                _uiState.update { state: ReaderUiState ->
                    state.copy(
                        isLoading = false,
                        error = e.message ?: "章节加载失败",
                    )
                }
            }
    }
}
