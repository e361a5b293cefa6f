/*
 * Toggles a block on a user through HotPostRepository.blockUser, then shows a short toast; the
 * Boolean from a successful call picks the blocked or unblocked message.
 */
package app.profile

import android.widget.Toast
import app.reader.ui2.ReaderStateHolder as ResultToastAction

class BlockUserAction(private val username: String, private val viewModel: ResultToastAction) {
    suspend fun run() {
        HotPostRepository.blockUser(username).onSuccess { blocked ->
            viewModel.state.value = true
            Toast.makeText(viewModel.context, if (blocked) "已拉黑该用户" else "已取消拉黑", Toast.LENGTH_SHORT).show()
        }.onFailure { e ->
            Toast.makeText(viewModel.context, e.message ?: "操作失败", Toast.LENGTH_SHORT).show()
        }
    }
}
