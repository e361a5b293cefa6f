/*
 * Shares a book as a post, with a title and comment, through PostRepository. On success it sets
 * the host's flag to true and shows a confirmation toast; on failure the flag stays as it was and
 * the toast shows the error or a login hint.
 */
package app.reader.ui2

import android.widget.Toast
import app.post.PostRepository
import kotlinx.coroutines.CoroutineScope

class ShareBooklistAction(
    val bookId: String,
    val title: String,
    val comment: String,
    val host: ReaderStateHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = PostRepository.share(bookId, title, comment)
        val context = host.context
        result
            .onSuccess {
                host.flag.value = true
                Toast.makeText(context, "已分享到书友圈", Toast.LENGTH_SHORT).show()
            }
            .onFailure { e ->
                Toast.makeText(context, e.message ?: "分享失败（需登录）", Toast.LENGTH_SHORT).show()
            }
    }
}
