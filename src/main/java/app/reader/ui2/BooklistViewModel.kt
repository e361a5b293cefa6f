package app.reader.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booklist.BooklistApi
import app.post.PostRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BooklistViewModel : ViewModel() {
    /**
     * Actions write this mutable flow directly, and the UI reads the read-only view below.
     */
    val detailState = MutableStateFlow(BooklistDetailUiState())
    val detail = detailState.asStateFlow()

    fun loadDetail(booklistId: String) {
        viewModelScope.launch(block = LoadBooklistDetailAction(this@BooklistViewModel, booklistId))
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

    /** Removes the entry [itemId]; the list reloads on success, [onResult] hears either outcome. */
    fun removeBookFromBooklist(booklistId: String, itemId: String, onResult: (Result<Boolean>) -> Unit) {
        viewModelScope.launch {
            val result = BooklistApi.removeItem(booklistId, itemId)
            onResult(result)
            if (result.isSuccess) loadDetail(booklistId)
        }
    }

    /**
     * Shares the booklist to 书友圈 with its title and intro (BooklistDetailSubmit, LaunchTask 1, whose result toast
     * is ResultToastAction 4's 已分享到书友圈).
     */
    fun updateBooklist(booklistId: String, title: String, description: String?, onResult: (Result<Boolean>) -> Unit) {
        viewModelScope.launch { onResult(PostRepository.share(booklistId, title, description.orEmpty()).map { true }) }
    }

    /** Sets the recommendation note of one entry (null clears it). */
    fun updateItem(booklistId: String, itemId: String, note: String?, onResult: (Result<Boolean>) -> Unit) {
        addItemToBooklist(booklistId, itemId, note ?: "", null, onResult)
    }

    companion object {
        /** The Java callers' form of [addItemToBooklist]: [mask] bit 4 leaves note and bit 16 onResult at their defaults. */
        @JvmStatic
        fun `addItemToBooklist$default`(viewModel: BooklistViewModel, listId: String, itemId: String, note: String?, position: Int?, onResult: ((Result<Boolean>) -> Unit)?, mask: Int) =
            viewModel.addItemToBooklist(listId, itemId, if (mask and 4 != 0) null else note, position, if (mask and 16 != 0) ({}) else onResult!!)
    }
}
