/*
 * Deletes post.id through PostRepository, hard or soft depending on hardDelete, runs onDeleted
 * only when the result succeeds, and shows a Toast with the failure's message, or a fixed text if
 * the message is null.
 */
package app.reader.post

import android.content.Context
import android.widget.Toast
import app.post.PostRepository
import com.telvanix.reader.data.api.PostDetail

class DeletePostCoroutine(
    @JvmField val hardDelete: Boolean,
    @JvmField val post: PostDetail,
    @JvmField val onDeleted: () -> Unit,
    @JvmField val context: Context
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(obj: kotlinx.coroutines.CoroutineScope) {
        val result = if (hardDelete) {
            PostRepository.hardDeletePost(post.id)
        } else {
            PostRepository.softDeletePost(post.id)
        }
        if (result.isSuccess) {
            onDeleted.invoke()
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            val message = error.message ?: "删除失败"
            // The duration value 0 equals Toast.LENGTH_SHORT.
            Toast.makeText(context, message, 0).show()
        }
    }
}
