/*
 * Records the chosen book and chapter ids on the view model and sets loading with any old error
 * cleared. It then launches loadChapterTask in the view model's scope and returns without waiting.
 */
package app.reader

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun selectChapterJob(bookId: String, chapterId: String, viewModel: ReaderViewModel) {
    viewModel.bookId = bookId
    viewModel.chapterId = chapterId
    viewModel.uiState.update { it.copy(isLoading = true, error = null) }
    viewModel.viewModelScope.launch {
        loadChapterTask(viewModel, bookId, chapterId)
    }
}
