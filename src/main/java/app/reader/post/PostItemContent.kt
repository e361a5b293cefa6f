// Own names missing from the first commit (PostListContent): its state type is the feed's CommunityUiState, its item content the feed's PostListItemContent.
package app.reader.post

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.telvanix.reader.data.api.PostItem
import kotlinx.coroutines.CoroutineScope

typealias ReaderUiState2 = CommunityUiState

/** A post row by index: PostListItemContent with the same twelve values in the same order. */
@Suppress("UNCHECKED_CAST")
fun PostItemContent(
    posts: List<PostItem>, showAuthor: Boolean, onReply: (Any?) -> Unit, onLike: (Any?) -> Unit, isLoggedIn: Boolean,
    context: Context, onLogin: () -> Unit, viewModel: SquareViewModel, scope: CoroutineScope, currentUserId: MutableState<*>,
    selectedPostId: MutableState<*>, followState: MutableState<*>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    PostListItemContent(
        posts, showAuthor, onReply, onLike, isLoggedIn, context, onLogin, viewModel, scope,
        currentUserId as MutableState<String?>, selectedPostId as MutableState<String?>, followState as MutableState<Map<String, Boolean>>,
    )(this, index)
}
