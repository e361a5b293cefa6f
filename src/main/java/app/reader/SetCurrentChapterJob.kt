/*
 * Resolves a chapter by its URL, adds any result to the UI state's chapters, clears isNavigating
 * either way and then makes a resolved chapter current.
 */
package app.reader

import app.dto.ChapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

private suspend fun CoroutineScope.SetCurrentChapterJob(
    viewModel: ReaderViewModel,
    chapter: ChapterDto,
) {
    // A chapter with no URL returns here and leaves isNavigating unchanged.
    val url = chapter.url ?: return
    val resolved = viewModel.resolveChapter(url)
    viewModel.uiState.update { state ->
        if (resolved != null) {
            state.copy(
                chapters = state.chapters + resolved,
                isNavigating = false,
            )
        } else {
            state.copy(isNavigating = false)
        }
    }
    if (resolved != null) {
        viewModel.setCurrentChapter(url)
    }
}
