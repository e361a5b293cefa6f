/*
 * Collects a booklist through BooklistApi, copies the returned collected flag and count into the
 * view model's detail state, sets the host's flag to true, and shows a toast with the error
 * message, or 操作失败, when the call fails.
 */
package app.reader.ui2

import android.widget.Toast
import app.booklist.BooklistApi

internal suspend fun collectBooklistAction(
    booklistId: String,
    viewModel: BooklistViewModel,
    uiHost: ReaderStateHolder,
) {
    val context = uiHost.context
    // The safe call keeps detail null when none has been loaded, so in that case the state keeps
    // no collect data and only the flag changes.
    BooklistApi.collect(booklistId).onSuccess { result ->
        viewModel.detailState.value = viewModel.detailState.value.copy(
            detail = viewModel.detailState.value.detail?.copy(
                collected = result.collected,
                collectCount = result.collectCount,
            ),
        )
        Result.success(result.collected to result.collectCount)
            .onSuccess { uiHost.flag.value = true }
            .onFailure { error ->
                Toast.makeText(context, error.message ?: "操作失败", Toast.LENGTH_SHORT).show()
            }
    }.onFailure { error ->
        Toast.makeText(context, error.message ?: "操作失败", Toast.LENGTH_SHORT).show()
    }
}
