/*
 * Turns one comment item into a no-argument callback that launches a job in the view model's scope
 * and returns without waiting for it.
 */
package app.reader

import androidx.lifecycle.viewModelScope
import com.telvanix.reader.data.api.CommentItem
import kotlinx.coroutines.launch

class CommentActionRunner(private val viewModel: ReaderViewModel, private val item: CommentItem, val kind: Int): () -> Unit {
    override fun invoke() {
        // Kinds 0 and 2 both run commentIdJob, while kind 1 and every other value run
        // ItemKeyLambda, each given item.id.
        when (kind) {
            0 -> viewModel.viewModelScope.launch { commentIdJob(item.id, viewModel) }
            1 -> viewModel.viewModelScope.launch { ItemKeyLambda(item.id, viewModel) }
            2 -> viewModel.viewModelScope.launch { commentIdJob(item.id, viewModel) }
            else -> viewModel.viewModelScope.launch { ItemKeyLambda(item.id, viewModel) }
        }
    }
}
