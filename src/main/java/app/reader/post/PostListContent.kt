/*
 * Fills a lazy post list with a header item, one item per post, and then a loading footer while
 * more posts are being fetched. Only onPostAction and postState reach the header; every other
 * constructor value is passed straight through to PostItemContent.
 */
package app.reader.post

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.reader.community.HeaderItemContent
import app.reader.community.ListContentType
import app.reader.lists.IndexedKey
import app.booklist.ItemKeySelector
import kotlinx.coroutines.CoroutineScope

class PostListContent(
    private val onPostAction: (Any?) -> Unit,
    private val postState: MutableState<ReaderUiState2>,
    private val showFooter: Boolean,
    private val onPostSecondaryAction: (Any?) -> Unit,
    private val loggedIn: Boolean,
    private val context: Context,
    private val onLoginRequired: () -> Unit,
    private val viewModel: CommunityStateHolder,
    private val scope: CoroutineScope,
    private val likeState: MutableState<*>,
    private val commentState: MutableState<*>,
    private val loadingState: MutableState<*>,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        listScope.item(content = HeaderItemContent(1, onPostAction, postState))
        // The list is read once so the item count, keys, content types and item content all index
        // the same snapshot; for example, 5 posts give items 0 to 4.
        val posts = postState.value.posts
        listScope.items(
            posts.size,
            key = IndexedKey(ItemKeySelector(20), 6, posts),
            contentType = ListContentType(7, posts),
            itemContent = PostItemContent(
                posts,
                showFooter,
                onPostSecondaryAction,
                onPostAction,
                loggedIn,
                context,
                onLoginRequired,
                viewModel,
                scope,
                likeState,
                commentState,
                loadingState,
            ),
        )
        // This is checked after the posts are added, so the footer always sits below the last
        // post.
        if (postState.value.isLoadingMore) {
            listScope.item(content = CommunityComposables.loadingMoreFooter)
        }
    }
}
