/*
 * Casts a monthly vote for a book and, on success, updates the detail state locally instead of
 * refetching. It can be called through run or launched as a suspend lambda whose scope is ignored.
 */
package app.reader.detail

import app.remote.BackendCalls
import com.telvanix.reader.data.api.VoteBalance
import kotlinx.coroutines.flow.update

class VoteMonthlyJob(private val viewModel: BookDetailViewModel, private val bookId: String) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form LoadBooksLambda launches. */
    constructor(viewModel: BookDetailViewModel, bookId: String, @Suppress("UNUSED_PARAMETER") c: kotlin.coroutines.Continuation<*>?) : this(viewModel, bookId)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val result = BackendCalls.castVote(bookId, "monthly")
        val sf = viewModel.uiStateFlow
        val r = result.getOrNull()
        if (result.isSuccess && r != null && r.ok) {
            // Example: used 2 becomes 3 and remaining comes from the response, while voteMonth 5
            // becomes 6. A null balance starts from VoteBalance() with used 1, and null stats stay
            // null.
            sf.update { s ->
                s.copy(
                    voteBalance = (s.voteBalance ?: VoteBalance()).copy(used = (s.voteBalance?.used ?: 0) + 1, remaining = r.remaining),
                    stats = s.stats?.copy(voteMonth = s.stats.voteMonth + 1, voteCount = s.stats.voteCount + 1L),
                    toast = "月票 +1（今日剩余 ${r.remaining}）"
                )
            }
        } else {
            sf.update { it.copy(toast = "投票失败：今日票数已用完或后端未连接") }
        }
    }
}
