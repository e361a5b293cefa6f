/*
 * Resolves one chapter and, when found, makes it the only loaded chapter block, with navigation
 * and the catalog turned off. It then prefetches adjacent chapters, saves progress and loads the
 * next chapter, in that order. An unresolved chapter ends loading with a fixed error text.
 */
package app.reader

import kotlinx.coroutines.flow.update

internal suspend fun loadChapterTitle(viewModel: ReaderViewModel, chapterId: String) {
    val info = viewModel.resolveChapter(chapterId)
    if (info != null) {
        viewModel.uiState.update {
            it.copy(
                chapterId = chapterId,
                chapterTitle = info.title,
                isLoading = false,
                canNavigate = false,
                catalogVisible = false,
                usingOfflineContent = info.fromOffline,
                chapters = listOf<ChapterBlock>(info)
            )
        }
        viewModel.prefetchAdjacentChapters(chapterId)
        viewModel.saveProgress(chapterId)
        viewModel.loadNextChapter()
    } else {
        viewModel.uiState.update { it.copy(isLoading = false, error = "章节加载失败") }
    }
}
