/*
 * Selection callback for one post: whatever string it receives, it stores the bound post's id in
 * selectedPostId.
 */
package app.reader.post

import androidx.compose.runtime.MutableState
import com.telvanix.reader.data.api.PostItem

class PostIdSetter(
    private val post: PostItem,
    private val selectedPostId: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        selectedPostId.value = post.id
    }
}
