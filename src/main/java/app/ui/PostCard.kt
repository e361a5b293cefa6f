/*
 * Draws one post as a full-width card holding its text, an image-count line that appears only when
 * the post has images, and its like and comment counts.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvanix.reader.data.api.PostItem

/** A post in a list of one user's posts: its text, images count and likes. */
@Composable
fun PostCard(post: PostItem) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text(post.content, style = MaterialTheme.typography.bodyMedium)
            // Skipped for a post with no image URLs; a post with three URLs shows [图片 3].
            if (post.imageUrls.isNotEmpty()) Text("[图片 ${post.imageUrls.size}]", style = MaterialTheme.typography.bodySmall)
            // Counts are shown as given, so five likes and two comments read 赞 5 · 评论 2.
            Text("赞 ${post.likeCount} · 评论 ${post.commentCount}", style = MaterialTheme.typography.bodySmall)
        }
    }
}
