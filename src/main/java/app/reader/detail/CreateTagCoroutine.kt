/*
 * Creates a tag from the typed name. On success it clears the input and passes the new id to
 * launchSend with the posting flag and the dialog visibility. On failure it shows a toast and
 * clears posting.
 */
package app.reader.detail

import android.content.Context
import android.widget.Toast
import app.booklist.BooklistApi
import kotlinx.coroutines.CoroutineScope
import screens.launchSend

suspend fun createTagCoroutine(
    name: String, posting: androidx.compose.runtime.MutableState<Boolean>,
    newTag: androidx.compose.runtime.MutableState<String>,
    viewModel: BookDetailViewModel, scope: CoroutineScope, novelId: String,
    context: Context, dialogVisible: androidx.compose.runtime.MutableState<Boolean>
) {
    // Set before the request, so the UI shows posting while it runs.
    posting.value = true
    val result = BooklistApi.createTag(name, null, null)
    result.getOrNull()?.let { tagId ->
        newTag.value = ""
        launchSend(viewModel, scope, novelId, posting, context, dialogVisible, tagId)
    }
    result.exceptionOrNull()?.let { e ->
        Toast.makeText(context, e.message ?: "创建失败", Toast.LENGTH_SHORT).show()
        posting.value = false
    }
}
