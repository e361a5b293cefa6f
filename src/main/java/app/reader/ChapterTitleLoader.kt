package app.reader

import kotlinx.coroutines.flow.update

internal suspend fun loadChapterTitle(viewModel: ReaderViewModel, chapterId: String) {
    val info = viewModel.resolveChapter(chapterId)
    if (info != null) {
        viewModel.state.update {
            // This replaces the loaded chapters with just this one and turns navigation and the
            // catalog off.
            it.copy(
                currentChapterId = chapterId,
                chapterTitle = info.title,
                initialLoading = false,
                canNavigate = false,
                catalogVisible = false,
                fromOffline = info.fromOffline,
                loadedChapters = listOf<ChapterBlock>(info)
            )
        }
        viewModel.prefetchAdjacentChapters(chapterId)
        viewModel.saveProgress(chapterId)
        viewModel.loadNextChapter()
    } else {
        // A null result ends the initial load with a fixed error message.
        viewModel.state.update { it.copy(initialLoading = false, errorMessage = "章节加载失败") }
    }
}
