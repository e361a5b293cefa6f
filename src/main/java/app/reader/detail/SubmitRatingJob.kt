/*
 * Submits a star rating for a book, then refetches its rating and stats and stores both, with a
 * success toast, in the detail view model's state.
 */
package app.reader.detail

import app.remote.BackendCalls
import kotlinx.coroutines.flow.update

class SubmitRatingJob(private val bookId: String, private val rating: Int, private val viewModel: BookDetailViewModel) {
    suspend fun run() {
        val sf = viewModel.uiStateFlow
        val r = BackendCalls.submitRating(bookId, rating)
        // On failure only a toast is set, and nothing is refetched.
        if (r.isFailure) {
            sf.update { it.copy(toast = "评分失败，后端未连接") }
            return
        }
        // Reload the rating and the stats; a failed reload leaves them empty.
        val ratingResponse = BackendCalls.getRating(bookId).getOrNull()
        val stats = BackendCalls.getBookStats(bookId).getOrNull()
        sf.update { it.copy(stats = stats, rating = ratingResponse, toast = "评分成功：$rating 星") }
    }
}
