/*
 * Works as a no-argument callback. Kind 0 clears a flag and loads. Any other kind applies a
 * trimmed keyword to the view model's state and reloads from page one.
 */
package app.reader.post

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update

class SearchInputAction(
    private val viewModel: SquareViewModel,
    private val inputState: MutableState<Any?>,
    private val kind: Int,                  // 0 = reset flag and reload, else = apply search keyword
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // In this branch the shared state holds a Boolean, but the other branch reads a
                // String from it.
                inputState.value = false
                viewModel.ensureLoaded()
            }
            else -> {
                // Blank input becomes null, so "  " clears the keyword.
                val kw = (inputState.value as String?)?.trim()?.takeIf { it.isNotEmpty() }
                val cur = viewModel._state
                // An unchanged keyword does nothing, so submitting it again doesn't reset the
                // list.
                if (cur.value.keyword != kw) {
                    // This makes a load already in flight drop its result.
                    viewModel.filterGen++
                    cur.update { it.copy(keyword = kw, posts = emptyList(), page = 1, totalPages = 1, isLoading = false, isLoadingMore = false) }
                    // isLoading was just set to false, so the guard in ensureLoaded lets this load
                    // start.
                    viewModel.ensureLoaded()
                }
            }
        }
    }
}
