/*
 * Keeps the booklist screen state in one flow and reloads it when the category changes.
 * selectCategory writes the new scope and then calls loadBooklists. loadBooklists reads that scope
 * back and launches LoadBooklistsLambda on viewModelScope for page 1, and the lambda writes
 * loading, results and errors into uiState.
 */
package app.reader.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BooklistViewModel2 : ViewModel() {

    val uiState = MutableStateFlow(BooklistsUiState("all", emptyList(), 1, 1, false, false, null, null))
    val stateFlow: StateFlow<BooklistsUiState> = uiState.asStateFlow()

    fun loadBooklists() {
        val category = uiState.value.scope
        viewModelScope.launch(block = LoadBooklistsLambda(this, category, 1))
    }

    fun selectCategory(scope: String) {
        // Choosing the current scope again returns early, so no second request is launched.
        if (uiState.value.scope == scope) {
            return
        }
        uiState.value = uiState.value.copy(scope = scope)
        loadBooklists()
    }

    /** observeItemsJob's signed-in user (the cards' owner check reads it as userId). */
    fun setIgnoredLines(userId: String?) {
        uiState.value = uiState.value.copy(userId = userId)
    }
}
