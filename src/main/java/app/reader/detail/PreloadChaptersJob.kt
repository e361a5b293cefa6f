package app.reader.detail

import kotlinx.coroutines.flow.update

/**
 * 预载给定章节，进度经 [PageStateUpdate]（kind 0）写进 [BookDetailUiState]，
 * 完成后结束下载状态并提示已缓存的章数。
 */
internal suspend fun BookDetailViewModel.preloadChaptersJob(chapterIds: List<String>) {
        repository.preloadChapters(chapterIds, PageStateUpdate(0, this))
        // This runs only after preloadChapters returns. The toast counts the requested ids.
        uiState.update { it.copy(isDownloading = false, toast = "已离线缓存 ${chapterIds.size} 章，断网可读") }
}

/** The coroutine body LoadBooksLambda launches: preloads the given chapters by their ids. */
class PreloadChaptersJob(
    private val viewModel: BookDetailViewModel,
    private val chapters: List<app.dto.ChapterDto>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        viewModel.preloadChaptersJob(chapters.mapNotNull { it.id })
}
