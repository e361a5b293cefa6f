/*
 * Zero-argument callback that launches one comment task in the view model's viewModelScope. Branch
 * 0 launches LikeCommentTask with comment.id, and any other branch launches DislikeCommentTask
 * with the same id. Both tasks receive null as their third argument.
 */
package app.reader.detail

import androidx.lifecycle.viewModelScope
import com.telvanix.reader.data.api.CommentItem
import kotlinx.coroutines.launch

/**
 * 评论操作回调：按 branch 在 ViewModel 作用域中启动对应的评论任务。
 */
class CommentClickAction(
    val viewModel: BookDetailViewModel,
    val comment: CommentItem,
    val branch: Int,
) : () -> Unit {

    override fun invoke() {
        when (branch) {
            0 -> {
                val id = comment.id
                viewModel.viewModelScope.launch(block = LikeCommentTask(viewModel, id, null))
            }
            else -> {
                val id = comment.id
                viewModel.viewModelScope.launch(block = DislikeCommentTask(viewModel, id, null))
            }
        }
    }
}
