/*
 * Holds book detail screen state in one MutableStateFlow. loadBook marks it as loading and
 * launches LoadBookJob, and the job classes write their results back through uiStateFlow, which
 * uiState also references.
 */
package app.reader.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.repository.BookRepository

class BookDetailViewModel : ViewModel() {

    val repository = BookRepository()
    val uiStateFlow = MutableStateFlow(
        DetailUiState(null, true, null, null, null, null, emptyList(), 0, emptyList(), null, null, false, 0, 0)
    )
    @JvmField val uiState = uiStateFlow

    fun loadBook(bookId: String) {
        // Skip reloading the book that is already shown.
        if (uiStateFlow.value.detail?.id == bookId) return
        // Clearing error keeps an earlier failure from showing while the new load runs.
        uiStateFlow.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch { LoadBookJob(this@BookDetailViewModel, bookId).run() }
    }

}
