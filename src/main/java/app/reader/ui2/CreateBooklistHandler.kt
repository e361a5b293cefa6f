/*
 * A function object that launches createBooklistAction in the view model's scope with the given
 * title and optional cover ids, passing a case 2 StateSetter bound to visibleState as the result
 * callback.
 */
package app.reader.ui2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CreateBooklistHandler(
    private val viewModel: BooklistViewModel2,
    private val visibleState: MutableState<Boolean>,
) : (String, String?, String?) -> Unit {
    override fun invoke(title: String, coverSeriesId: String?, coverCharacterId: String?) {
        // Hides the dialog once the booklist has been created
        val onResult = StateSetter(2, visibleState)
        viewModel.viewModelScope.launch {
            createBooklistAction(title, coverSeriesId, coverCharacterId, onResult, viewModel)
        }
    }
}
