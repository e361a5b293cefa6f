/*
 * Fetches the comments for one segment of the current book and stores them in the UI state's
 * segmentComments map under that segment id. A failed call leaves the state unchanged.
 */
package app.reader

import app.remote.BackendCalls
import java.util.Collections
import kotlinx.coroutines.flow.update

internal suspend fun loadSegmentComments(viewModel: ReaderViewModel, uiState: ReaderUiState, segmentId: String) {
    val r = BackendCalls.getSegmentComments(uiState.bookId, segmentId)
    r.onSuccess { resp ->
        viewModel.uiState.update {
            it.copy(
                segmentComments = if (it.segmentComments.isEmpty()) {
                    Collections.singletonMap(segmentId, resp.comments)
                } else {
                    it.segmentComments.toMutableMap().apply { put(segmentId, resp.comments) }
                }
            )
        }
    }
    r.onFailure { }
}
