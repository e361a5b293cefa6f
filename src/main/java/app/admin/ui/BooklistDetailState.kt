package app.admin.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.BookRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The home screen's view model: the popular books, loaded by [LoadPopularBooksCoroutine] on creation and on retry. */
class BooklistDetailState : ViewModel() {
    val repository = BookRepository()
    val uiStateFlow = MutableStateFlow(HomeUiState(emptyList(), true, null))

    init {
        load()
    }

    fun load() {
        uiStateFlow.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch { LoadPopularBooksCoroutine(this@BooklistDetailState).run() }
    }
}
