/*
 * Adds an item to a booklist through BooklistApi and passes the outcome to onResult; only a
 * successful add triggers a reload of that list's detail.
 */
package app.reader.ui2

import app.booklist.BooklistApi

internal suspend fun addBooklistItem(
    listId: String,
    itemId: String,
    itemNote: String?,
    position: Int?,
    onResult: (Result<Boolean>) -> Unit,
    viewModel: BooklistViewModel,
) {
    BooklistApi.addItem(
        listId = listId,
        itemId = itemId,
        itemNote = itemNote,
        position = position,
    ).onSuccess { added ->
        onResult(Result.success(added))
        // loadDetail only launches a coroutine, so onResult has already run before the refreshed
        // detail arrives.
        viewModel.loadDetail(listId)
    }.onFailure { error ->
        onResult(Result.failure(error))
    }
}
