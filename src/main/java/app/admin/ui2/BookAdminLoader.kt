/*
 * Loads one page of admin books for the query in the given state and writes the outcome into a
 * shared state flow; work simply calls run. Each write copies the flow's latest value instead of
 * the passed-in state, so any newer changes to fields this loader does not set are kept.
 */
package app.admin.ui2

import P2.U_2
import P2.getValue
import com.telvanix.reader.data.api.AdminBookListResponse
import repository.AdminRepository
import kotlin.coroutines.Continuation

class BookAdminLoader(
    private val state: BookAdminUiState,
    private val page: Int,
    private val stateFlow: U_2<BookAdminUiState>
) : AdminJob() {
    /** ViewModelStateAction's form: launched as a coroutine block with the view model's state; [completion] is unused. */
    constructor(state: BookAdminUiState, page: Int, vm: FollowState, completion: Continuation<*>?) : this(state, page, vm.state)

    override suspend fun work() = run()

    suspend fun run() {
        // A blank query, such as "  ", is sent to fetchBooks as null.
        val q = state.query.ifBlank { null }
        val result = AdminRepository.fetchBooks(q, page)
        if (result.isSuccess) {
            // A success with a null body still ends loading, with an empty list and a total of 0.
            val resp: AdminBookListResponse? = result.getOrNull()
            var prev: BookAdminUiState
            // Retry until the state is swapped without a concurrent change
            do {
                prev = stateFlow.getValue()
            } while (!stateFlow.i(
                    prev,
                    prev.copy(
                        books = resp?.books ?: emptyList(),
                        total = resp?.total ?: 0,
                        page = page,
                        isLoading = false
                    )
                )
            )
        } else {
            // On failure, books, total and page keep their current values, and loading ends with a
            // fixed error message.
            var prev: BookAdminUiState
            do {
                prev = stateFlow.getValue()
            } while (!stateFlow.i(prev, prev.copy(isLoading = false, error = "翻页失败")))
        }
    }
}
