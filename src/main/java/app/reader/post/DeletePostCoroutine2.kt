/*
 * Runs as a coroutine block: deletes a draft or a published post by id, then on success removes it
 * from the state holder and shows a toast; on failure the toast shows the error message or a
 * fallback text.
 */
package app.reader.post

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope

class DeletePostCoroutine2(
    private val isDraft: Boolean,
    private val postId: String,
    private val viewModel: CommunityStateHolder,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val r = if (isDraft) app.post.PostRepository.deleteDraft(postId) else app.post.PostRepository.deletePost(postId)
        if (r.isSuccess) { viewModel.removePost(postId); Toast.makeText(context, "已删除动态", Toast.LENGTH_SHORT).show() }
        else { Toast.makeText(context, r.exceptionOrNull()?.message ?: "删除失败", Toast.LENGTH_SHORT).show() }
    }
}
