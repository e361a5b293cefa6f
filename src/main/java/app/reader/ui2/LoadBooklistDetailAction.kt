/*
 * Loads one booklist's detail into the view model's detailState, moving from loading to either a
 * filled detail or an error message.
 */
package app.reader.ui2

import app.booklist.BooklistApi
import kotlinx.coroutines.CoroutineScope

class LoadBooklistDetailAction(
    val viewModel: BooklistViewModel,
    val booklistId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is set and the old error cleared before the request. A failure then keeps any
        // previously loaded detail while showing the new error.
        viewModel.detailState.value = viewModel.detailState.value.copy(isLoading = true, error = null)
        BooklistApi.getDetail(booklistId).fold(
            onSuccess = { detail ->
                viewModel.detailState.value =
                    viewModel.detailState.value.copy(detail = detail, isLoading = false)
            },
            onFailure = { e ->
                viewModel.detailState.value =
                    viewModel.detailState.value
                        .copy(isLoading = false, error = e.message ?: "加载失败")
            },
        )
    }
}
