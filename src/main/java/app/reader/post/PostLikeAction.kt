/*
 * Handles a like tap: a logged-out user gets a toast and the login callback, and nothing is
 * launched; otherwise a LikePostAction for the post's id runs.
 */
package app.reader.post

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.reader.community.ResultCallback
import com.telvanix.reader.data.api.PostItem
import kotlinx.coroutines.launch

class PostLikeAction(
    private val loggedIn: Boolean,
    private val context: Context,
    private val onLoginRequired: () -> Unit,
    private val viewModel: CommunityStateHolder,
    private val post: PostItem,
) : () -> Unit {
    override fun invoke() {
        if (!loggedIn) {
            android.widget.Toast.makeText(context, "请先登录后再点赞", android.widget.Toast.LENGTH_SHORT).show()
            onLoginRequired()
            return
        }
        val pid = post.id
        val onResult = ResultCallback(3)
        // viewModelScope ties the request to the state holder's lifetime rather than to the
        // calling screen's.
        viewModel.viewModelScope.launch { LikePostAction(pid, viewModel, onResult)() }
    }
}
