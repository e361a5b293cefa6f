/*
 * Creates a post with the given text and no attachments and shows a toast either way. It clears
 * the flag in value on both outcomes and runs action only on success.
 */
package app.reader

import android.content.Context
import android.widget.Toast
import compose.MutableState
import remote.ReaderApi

suspend fun sharePostCoroutine(
    text: String,
    context: Context,
    action: () -> Unit,
    value: MutableState<Boolean>
) {
    ReaderApi.createPost(text, emptyList()).fold(
        onSuccess = {
            Toast.makeText(context, "已分享到书友圈", Toast.LENGTH_SHORT).show()
            value.value = false
            action.invoke()
        },
        onFailure = {
            Toast.makeText(context, it.message ?: "分享失败（需登录）", Toast.LENGTH_SHORT).show()
            value.value = false
        }
    )
}
