// callbacks.ViewModelCallback, written for app.reader.detail.BookStatsLambda (the stats card's stars; the first commit has it nowhere).
package callbacks

import androidx.lifecycle.viewModelScope
import app.reader.detail.BookDetailViewModel
import app.reader.detail.SubmitRatingJob
import kotlinx.coroutines.launch

/** Kind 9 (the only kind called): the tapped star (1-5) rates the shown book through SubmitRatingJob (notes B). */
class ViewModelCallback(
    val kind: Int,
    val viewModel: BookDetailViewModel,
) : (Any?) -> Unit {
    override fun invoke(star: Any?) {
        val bookId = viewModel.uiStateFlow.value.detail?.id ?: return
        viewModel.viewModelScope.launch { SubmitRatingJob(bookId, star as Int, viewModel).run() }
    }
}
