// Own class missing from the first commit: PostDetailAction (ComposeSectionLambda kind 1's like button, kind 3).
package app.reader.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.reader.post.LikePostAction
import com.telvanix.reader.data.api.PostDetail
import plaza.PostViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Kind 3: likes [detail] through LikePostAction; [state] gets the detail with the new like state (guess), a failure a toast. */
class PostDetailAction(
    private val scope: CoroutineScope,
    private val detail: PostDetail,
    private val viewModel: PostViewModel,
    private val state: MutableState<*>,
    private val context: Context,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        scope.launch {
            LikePostAction(detail.id, viewModel) { liked, count ->
                if (count < 0) Toast.makeText(context, "点赞失败", Toast.LENGTH_SHORT).show()
                else (state as MutableState<Any?>).value = detail.copy(liked = liked, likeCount = count)
            }()
        }
    }
}
