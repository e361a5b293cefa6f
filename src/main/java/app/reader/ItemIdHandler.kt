/*
 * Turns an id callback into a launch in the CommentActions scope: kind 0 runs primaryItemIdJob and
 * every other kind runs secondaryItemIdJob, and neither is awaited.
 */
package app.reader

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ItemIdHandler(private val viewModel: CommentActions, val kind: Int): (String) -> Unit {
    override fun invoke(id: String) {
        when (kind) {
            0 -> viewModel.viewModelScope.launch { primaryItemIdJob(id) }
            else -> viewModel.viewModelScope.launch { secondaryItemIdJob(id) }
        }
    }
}
