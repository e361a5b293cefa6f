package app.reader.post

import android.content.Context
import app.reader.ui2.DeleteResultToastAction
import app.post.PostRepository
import com.telvanix.reader.data.api.PostCommentItem
import com.telvanix.reader.data.api.PostDetail

/** Deletes my [comment] of the post [detail] (after its confirmation); [onDeleted] runs on success. */
class DeleteCommentAction(
    private val detail: PostDetail,
    private val comment: PostCommentItem,
    private val onDeleted: () -> Unit,
    private val context: Context,
) {
    suspend operator fun invoke() {
        PostRepository.deleteComment(detail.id, comment.id)
            .onSuccess { onDeleted() }
            .also { DeleteResultToastAction(context, 0).invoke(it) }
    }
}
