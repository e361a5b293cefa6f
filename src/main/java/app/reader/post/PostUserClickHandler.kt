/*
 * On each call, sends onIdClick an id: the post author's for kind 0, otherwise the booklist's,
 * throwing when booklist is null.
 */
package app.reader.post

import com.telvanix.reader.data.api.PostDetail

class PostUserClickHandler(
    @JvmField val onIdClick: (String) -> Unit,
    @JvmField val post: PostDetail,
    @JvmField val kind: Int
) : () -> Unit {

    override fun invoke() {
        val value = when (kind) {
            0 -> post.author.id
            else -> post.booklist!!.id
        }
        onIdClick.invoke(value)
    }
}
