/*
 * Runs one booklist fetch as a coroutine body. It first sets the view model's uiState to loading
 * and clears the error, then waits for BooklistApi.getBooklists with the given query and page.
 * Finally it writes either the list with its paging or an error message.
 */
package app.reader.ui2

import kotlinx.coroutines.CoroutineScope
import app.booklist.BooklistApi

class LoadBooklistsLambda(val viewModel: BooklistViewModel2, val query: String, val page: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val b = viewModel.uiState
        b.value = b.value.copy(isLoading = true, isLoadingMore = false, errorMessage = null)
        val result = BooklistApi.getBooklists(query, page)
        result.onSuccess { response ->
            val list = response.booklists
            // Rounds up to whole pages, so a total of 45 with a pageSize of 20 gives 3 pages; a
            // pageSize of zero or less gives 1 and avoids dividing by zero.
            val total = if (response.pageSize > 0) Math.ceil(response.total.toDouble() / response.pageSize).toInt() else 1
            // uiState is read again after the suspend call, so fields changed during the fetch,
            // such as scope, are kept.
            val b3 = viewModel.uiState
            b3.value = b3.value.copy(booklists = list, page = response.page, totalPages = total, isLoading = false, isLoadingMore = false)
        }
        result.exceptionOrNull()?.let { e1 ->
            val b4 = viewModel.uiState
            val value = b4.value
            val msg = e1.message
            // Used when the exception carries no message.
            val msg2 = msg ?: "加载失败"
            b4.value = value.copy(isLoading = false, isLoadingMore = false, errorMessage = msg2)
        }
    }
}
