// Own class missing from the first commit: PageListContent 0's icon action on the feed's view model.
package app.reader.post

import androidx.compose.runtime.MutableState

/** Kind 1: searches the feed for the text in [state] (guess: the community screen's one icon button with the view model and a state is its search). */
class StateHolderAction(private val viewModel: SquareViewModel, private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.search(state.value?.toString() ?: "")
}
