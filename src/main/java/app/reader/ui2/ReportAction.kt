/*
 * Submits a report on a post, with the given reason, through HotPostRepository. Both outcomes set
 * the host's flag to false before showing a toast: a thank-you on success, the error message or a
 * default on failure.
 */
package app.reader.ui2

import android.widget.Toast
import app.profile.HotPostRepository
import kotlinx.coroutines.CoroutineScope

class ReportAction(
    val postId: String,
    val reason: String,
    val host: ReaderStateHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = HotPostRepository.report(postId, reason)
        val context = host.context
        result
            .onSuccess {
                host.flag.value = false
                Toast.makeText(context, "举报已提交，感谢反馈", Toast.LENGTH_SHORT).show()
            }
            .onFailure { e ->
                host.flag.value = false
                Toast.makeText(context, e.message ?: "举报失败", Toast.LENGTH_SHORT).show()
            }
    }
}
