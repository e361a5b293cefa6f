/*
 * Builds the card for one row of the post list from the post at the given index. It wires the
 * card's actions to the view model, the login callback and the shared selected-post, follow-map
 * and current-user states. Delete or report calls run in the given coroutine scope.
 */
package app.reader.post

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.telvanix.reader.data.api.PostItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Renders the post card for one index of the post list. */
internal class PostListItemContent(
    private val posts: List<PostItem>,
    private val showAuthor: Boolean,
    private val onReply: (PostItem) -> Unit,
    private val onLike: (PostItem) -> Unit,
    private val isLoggedIn: Boolean,
    private val context: Context,
    private val onLogin: () -> Unit,
    private val viewModel: SquareViewModel,
    private val coroutineScope: CoroutineScope,
    private val currentUserId: MutableState<String?>,
    private val selectedPostId: MutableState<String?>,
    private val followState: MutableState<Map<String, Boolean>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val post = posts[index]
        // While no user id is set, a post counts as the user's own only if its author id is also
        // null.
        val isSelf = post.author.id == currentUserId.value
        PostListItem(
            post,
            showAuthor,
            isSelf,
            { selectedPostId.value = post.id },
            onReply,
            onLike,
            { if (isLoggedIn) viewModel.toggleFavorite(context, post) else onLogin() },
            { followed: Boolean -> followState.value = followState.value + (post.author.id to followed) },
            { target: PostItem ->
                coroutineScope.launch {
                    // isSelf comes from this row's own post, so it picks delete or report even for
                    // the target passed back.
                    if (isSelf) viewModel.deletePost(context, target.id) else viewModel.reportPost(context, target.id)
                }
            }
        )
    }
}
