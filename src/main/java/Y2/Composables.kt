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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.path.nodes.VectorPath
import com.telvanix.reader.data.api.AdminBookDto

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

/**
 * AdminDtoAction variant 0: the admin entries 角色录入 / 书籍编辑 / 公告管理 (guess: three actions and a flag, as the
 * settings page's admin card shows them only to an admin: [visible]).
 */
@Composable
fun SettingsPanel(visible: Boolean, onCharacters: () -> Any?, onBooks: () -> Any?, onAnnouncements: () -> Any?) {
    if (!visible) return
    Column {
        TextButton(onClick = { onCharacters() }) { Text("角色录入") }
        TextButton(onClick = { onBooks() }) { Text("书籍编辑") }
        TextButton(onClick = { onAnnouncements() }) { Text("公告管理") }
    }
}

/**
 * AdminDtoAction variant 2: a book of the book admin; a tap runs [onClick]; while [editing] (guess: the flag) its
 * three editable fields, 标题 / 简介 / 隐藏, go to [onSave] with 保存.
 */
@Composable
fun BookCard(book: AdminBookDto, editing: Boolean, onClick: () -> Any?, onSave: (Any?, Any?, Any?) -> Any?) {
    Card(Modifier.fillMaxWidth().clickable { onClick() }) {
        Column(Modifier.padding(12.dp)) {
            Text(book.title.ifBlank { book.bookId }, style = MaterialTheme.typography.titleSmall)
            Text("bookId: ${book.bookId}" + if (book.hidden) " · 已隐藏" else "", style = MaterialTheme.typography.bodySmall)
            if (editing) {
                val title = remember(book) { mutableStateOf(book.title) }
                val synopsis = remember(book) { mutableStateOf(book.synopsis ?: "") }
                val hidden = remember(book) { mutableStateOf(book.hidden) }
                OutlinedTextField(title.value, { title.value = it }, Modifier.fillMaxWidth(), label = { Text("标题") })
                OutlinedTextField(synopsis.value, { synopsis.value = it }, Modifier.fillMaxWidth(), label = { Text("简介") })
                Row { Text("隐藏", Modifier.padding(12.dp)); Switch(hidden.value, { hidden.value = it }) }
                TextButton(onClick = { onSave(title.value, synopsis.value, hidden.value) }) { Text("保存") }
            }
        }
    }
}

/** AdminDtoAction variant 5: an icon entry by its [label] (the vector itself is not drawn: guess), [selected] bold; a tap hands on the label. */
@Composable
fun VectorNode(icon: VectorPath, label: String, selected: Boolean, onClick: (Any?) -> Any?) {
    FilterChip(selected, { onClick(label) }, { Text(label) })
}

/** AdminDtoAction variant 6: a tag chip: a tap hands on [tag] ([onClick]), ✕ runs [onRemove]. */
@Composable
fun TagChip(tag: String, selected: Boolean, onClick: (Any?) -> Any?, onRemove: () -> Any?) {
    FilterChip(selected, { onClick(tag) }, { Text(tag) }, trailingIcon = { Text("✕", Modifier.clickable { onRemove() }) })
}
