/*
 * Fetches the book detail from the repository without forcing a refresh, fills the catalog and
 * book title, then jumps to the chapter key. On failure it clears loading and stores the exception
 * message, or a fixed fallback text.
 */
package app.reader

import kotlinx.coroutines.flow.update

internal suspend fun loadChapterTask(viewModel: ReaderViewModel, chapterId: String, chapterKey: String) {
    val r = viewModel.repository.getBookDetail(chapterId, forceRefresh = false)
    if (r.isSuccess) {
        val book = r.getOrThrow()
        viewModel.uiState.update { it.copy(catalog = book.chapters.orEmpty(), bookTitle = book.name.orEmpty()) }
        viewModel.jumpToChapter(chapterKey)
    }
    r.exceptionOrNull()?.let { e -> viewModel.uiState.update { it.copy(isLoading = false, error = e.message ?: "目录加载失败") } }
}
