package app.reader.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class BooklistViewModel : ViewModel() {
    /**
     * Actions write this mutable flow directly, and the UI reads the read-only view below.
     */
    val detailState = MutableStateFlow(BooklistDetailUiState())
    val detail = detailState.asStateFlow()

    fun loadDetail(booklistId: String) {
        viewModelScope.launch { loadBooklistDetailAction(this@BooklistViewModel, booklistId) }
    }

    /**
     * Runs in viewModelScope, so the add is cancelled with the view model. onResult defaults to
     * doing nothing.
     */
    fun addItemToBooklist(
        listId: String,
        itemId: String,
        note: String? = null,
        position: Int? = null,
        onResult: (Result<Boolean>) -> Unit = {},
    ) {
        viewModelScope.launch { addBooklistItem(listId, itemId, note, position, onResult, this@BooklistViewModel) }
    }
}
