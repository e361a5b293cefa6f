package app.reader.post

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.post.PostRepository

/** Loads a post's text and image URLs into the edit fields; on failure shows a toast and calls [onFailed]. */
internal class LoadPostDetailTask(
    private val postId: String,
    private val contentState: MutableState<String>,
    private val imageUrlsState: MutableState<String>,
    private val loaded: MutableState<Boolean>,
    private val context: Context,
    private val onFailed: () -> Unit
) {
    suspend fun run() {
        // On success, the image URLs are put one per line. For example, ["a", "b"] becomes "a\nb".
        PostRepository.getPost(postId).onSuccess { detail ->
            contentState.value = detail.content
            imageUrlsState.value = detail.imageUrls.joinToString("\n")
            // Set after both fields, so anything waiting on loaded finds them already filled.
            loaded.value = true
        }.onFailure {
            Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show()
            // Runs after the toast, on any failure from getPost.
            onFailed()
        }
    }
}
