// Own composables the first commit's restart lambdas call as Y2.ComposablesKt (app/reader/post ReaderStateAction, PostActionLambda).
package Y2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvanix.reader.data.api.PostItem

/** A titled page: [title] over its page number (guess from the names: nothing else tells what the page holds). */
@Composable
fun PageContent(title: String, page: Int, modifier: Modifier = Modifier) {
    Column(modifier.padding(16.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text("第 $page 页", style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * A post's action row: 赞 n (已赞 when [liked]), 收藏 (已收藏 when [saved]; guess: the card offers no favourite
 * otherwise, so the flag is only shown), 分享, 举报, 关注, 屏蔽, 更多; the one-argument callbacks get the post.
 */
@Composable
fun PostActions(
    post: PostItem, liked: Boolean, saved: Boolean, onLike: () -> Any?, onShare: (Any?) -> Any?, onReport: (Any?) -> Any?,
    onFollow: () -> Any?, onBlock: (Any?) -> Any?, onMore: (Any?) -> Any?,
) {
    Row {
        TextButton(onClick = { onLike() }) { Text("${if (liked) "已赞" else "赞"} ${post.likeCount}") }
        if (saved) Text("已收藏", Modifier.padding(12.dp))
        TextButton(onClick = { onShare(post) }) { Text("分享") }
        TextButton(onClick = { onReport(post) }) { Text("举报") }
        TextButton(onClick = { onFollow() }) { Text("关注") }
        TextButton(onClick = { onBlock(post) }) { Text("屏蔽") }
        TextButton(onClick = { onMore(post) }) { Text("更多") }
    }
}
