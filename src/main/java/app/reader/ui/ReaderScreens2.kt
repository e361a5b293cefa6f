// The book detail screen's parts that the first commit's restart lambdas call as ReaderScreens2.show* (detail CommentActionLambda).
package app.reader.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvanix.reader.data.api.CommentItem
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.style.TextOverflow
import app.ui.content.erased
import com.telvanix.reader.data.api.BooklistSummary

object ReaderScreens2 {
    /** One comment of a list: author, text, 赞 n ([onLike]) and 举报 ([onReport]). */
    @JvmStatic
    @Composable
    fun showCommentItem(item: CommentItem, onLike: () -> Unit, onReport: () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
            Text(item.authorName, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(item.content)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onLike) { Text("赞 ${item.likeCount}") }
                TextButton(onClick = onReport) { Text("举报") }
            }
        }
    }
    /**
     * A comment entry by its parts (ButtonRowComposable; ItemContentLambda passes id, content, likes, a reply flag and
     * the entry's two actions): showCommentItem's row for [name] / [text] / [likes], then [extra]. Replies ([isReply])
     * are indented under their comment (guess: the flag is set only for replies). No caller passes a [tag].
     */
    @JvmStatic
    @Composable
    fun showBookEntry(name: String, text: String, likes: Int, tag: String? = null, isReply: Boolean = false,
                      onLike: () -> Unit, onReport: () -> Unit, extra: @Composable () -> Unit) {
        Column(Modifier.padding(start = if (isReply) 24.dp else 0.dp)) {
            showCommentItem(CommentItem(id = name, authorName = name, content = text, likeCount = likes), onLike, onReport)
            extra()
        }
    }
    // CardVariantLambda's default kind: a search field whose 搜索 hands the trimmed query to [onSearch].
    @JvmStatic
    @Composable
    fun showSearchBar(onSearch: (Any?) -> Any?) {
        val query = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            androidx.compose.material3.OutlinedTextField(query.value, { query.value = it }, Modifier.weight(1f), singleLine = true,
                placeholder = { Text("搜索") })
            TextButton(onClick = { onSearch(query.value.trim()) }) { Text("搜索") }
        }
    }
    /**
     * A booklist card with a long press and an action (ui2 BooklistSummaryScreen): title, description (in full when
     * [expanded], else two lines), 本数 · 收藏; guess: [onAction] is its 更多 button.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    @Composable
    fun showBooklistCard(summary: BooklistSummary, expanded: Boolean, onClick: () -> Any?, onLongClick: () -> Any?, onAction: () -> Any?) {
        Card(Modifier.fillMaxWidth().combinedClickable(onLongClick = { onLongClick() }, onClick = { onClick() })) {
            Column(Modifier.padding(12.dp)) {
                Text(summary.title, style = MaterialTheme.typography.titleMedium)
                summary.description?.let { Text(it, maxLines = if (expanded) Int.MAX_VALUE else 2, overflow = TextOverflow.Ellipsis) }
                Text("${summary.itemCount} 本 · 收藏 ${summary.collectCount}", style = MaterialTheme.typography.bodySmall)
                TextButton(onClick = { onAction() }) { Text("更多") }
            }
        }
    }

    /** A dialog titled [title] with one text field (ui2 DialogContentAction kind 1); guess: 取消 calls [onDismiss], 提交 hands the text to [onSubmit]. */
    @JvmStatic
    @Composable
    fun showSubmitDialog(title: String, onDismiss: () -> Any?, onSubmit: (Any?) -> Any?) {
        var text by remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { onDismiss() },
            title = { Text(title) },
            text = { OutlinedTextField(text, { text = it }) },
            confirmButton = { TextButton(onClick = { onSubmit(text.trim()) }, enabled = text.isNotBlank()) { Text("提交") } },
            dismissButton = { TextButton(onClick = { onDismiss() }) { Text("取消") } },
        )
    }

    /**
     * A screen's top bar (ui2 TitleBarLambda, BookDetailSheet): [title], a 返回 button when [onBack] is given, and the
     * [actions] block (a RowScope block). Guess: [centered] (true for the 书单 / 书友圈 lists) centres the title.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun showReadingToolbar(title: String, onBack: (() -> Any?)? = null, centered: Boolean, actions: Function3<*, *, *, *>? = null) {
        val navigation: @Composable () -> Unit = { if (onBack != null) TextButton(onClick = { onBack() }) { Text("返回") } }
        val row: @Composable RowScope.() -> Unit = { actions?.erased<@Composable RowScope.() -> Unit>()?.invoke(this) }
        if (centered) CenterAlignedTopAppBar(title = { Text(title) }, navigationIcon = navigation, actions = row)
        else TopAppBar(title = { Text(title) }, navigationIcon = navigation, actions = row)
    }

    /** A two-field input dialog (ui2 ReaderScreenLambda kind 1); guess: 标题 and 内容, 提交 hands both to [onSubmit], 取消 calls [onDismiss]. */
    @JvmStatic
    @Composable
    fun showInputDialog(onDismiss: () -> Any?, onSubmit: (Any?, Any?) -> Any?) {
        var first by remember { mutableStateOf("") }
        var second by remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { onDismiss() },
            text = { Column { OutlinedTextField(first, { first = it }, label = { Text("标题") }); OutlinedTextField(second, { second = it }, label = { Text("内容") }) } },
            confirmButton = { TextButton(onClick = { onSubmit(first.trim(), second.trim()) }, enabled = first.isNotBlank()) { Text("提交") } },
            dismissButton = { TextButton(onClick = { onDismiss() }) { Text("取消") } },
        )
    }

    /** The continue-reading card (ui2 ReaderScreenLambda kind 3) of app.reader.ui.components. */
    @JvmStatic
    @Composable
    fun showContinueCard(book: app.bookshelf.BookEntity, onClick: () -> Any?) = app.reader.ui.components.showContinueCard(book) { onClick() }

    /** A character's row (ui2 ReaderScreenLambda kind 6) of app.reader.ui.components. */
    @JvmStatic
    @Composable
    fun showCharacterItem(character: com.telvanix.reader.data.api.CharacterDto, onClick: () -> Any?) =
        app.reader.ui.components.showCharacterItem(character) { onClick() }
}
