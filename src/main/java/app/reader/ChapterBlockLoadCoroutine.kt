/*
 * Loads one chapter by its link and puts the resolved block at the front of the chapter list.
 * isLoadingPrevious is cleared whether or not the block resolves.
 */
package app.reader

import androidx.lifecycle.viewModelScope
import app.data.ChapterLink
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** 加载相邻章节并插入到章节块列表开头。 */
internal fun ReaderViewModel.chapterBlockLoadCoroutine(chapter: ChapterLink) {
    viewModelScope.launch {
        // A link without an id ends here, leaving isLoadingPrevious untouched.
        val chapterId = chapter.id ?: return@launch
        val block = resolveChapter(chapterId)
        _uiState.update { state: ReaderUiState ->
            if (block != null) {
                state.copy(
                    chapters = listOf(block) + state.chapters,
                    isLoadingPrevious = false,
                )
            } else {
                state.copy(isLoadingPrevious = false)
            }
        }
        // Segment counts are only fetched for a block that was actually inserted.
        if (block != null) {
            loadSegmentCommentCounts(chapterId)
        }
    }
}
