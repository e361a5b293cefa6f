/*
 * Sends a report for the comment on the view-model scope; the returned value is not checked.
 */
package app.reader

import androidx.lifecycle.viewModelScope
import app.remote.BackendCalls as BackendApi
import kotlinx.coroutines.launch

/** 评论举报回调。 */
fun ReaderViewModel.commentActionCoroutine(commentId: String) {
    viewModelScope.launch {
        BackendApi.reportComment(commentId)
    }
}
