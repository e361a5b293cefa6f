// The book detail screen's parts that the first commit's restart lambdas call as ReaderScreens2.show* (detail CommentActionLambda).
package app.reader.ui

import app.ui.content.drawWith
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
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.style.TextOverflow
import app.ui.content.erased
import com.telvanix.reader.data.api.BooklistSummary
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.reader.detail.BookDetailViewModel
import app.reader.detail.BookStatsCard
import androidx.compose.runtime.currentComposer
import com.telvanix.reader.data.api.AdCreativeDto
import com.telvanix.reader.data.api.BookStatsResponse
import com.telvanix.reader.data.api.RatingResponse
import com.telvanix.reader.data.api.VoteBalance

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
     * A screen's top bar (ui2 TitleBarLambda, BookDetailSheet): the app's top bar `ui.ReaderScreens.showReadingToolbar`,
     * with the [actions] block (a RowScope block) handed on as a composable.
     */
    @JvmStatic
    @Composable
    fun showReadingToolbar(title: String, onBack: (() -> Any?)? = null, centered: Boolean, actions: Function3<*, *, *, *>? = null) {
        val back: (() -> Unit)? = if (onBack == null) null else ({ onBack() })
        ui.ReaderScreens.showReadingToolbar(title, back, centered, actions?.erased<@Composable RowScope.() -> Unit>())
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

    /** The booklist edit dialog (ui2 ComposeActionContent 1): title, intro, tags, dismiss and save(title, intro, tags). */
    @JvmStatic
    @Composable
    fun showBooklistEditor(title: String, intro: String, tags: String?, onDismiss: () -> Any?, onSave: Function3<Any?, Any?, Any?, Any?>) =
        app.reader.ui2.EditBooklistDialog(title, intro, tags, { onDismiss() }) { t, i, g -> onSave(t, i, g) }

    /** The booklists plaza (ui2 ReaderActionLambda kind 0): its Scaffold, top bar, body and dialogs (ui2 BooklistsBody). */
    @JvmStatic
    @Composable
    fun showBooklistScreen(onBack: () -> Any?, onOpen: (Any?) -> Any?, onCreate: () -> Any?, viewModel: app.reader.ui2.BooklistViewModel2) =
        app.reader.ui2.BooklistsBody(onBack, onOpen, onCreate, viewModel)

    /** A comment editor (ui2 ReaderActionLambda kind 5); guess: a title and the text, 取消 calls [onCancel], 发送 calls [onSend]. */
    @JvmStatic
    @Composable
    fun showCommentEditor(title: String, text: String, onCancel: () -> Any?, onSend: () -> Any?) {
        AlertDialog(
            onDismissRequest = { onCancel() },
            title = { Text(title) },
            text = { Text(text) },
            confirmButton = { TextButton(onClick = { onSend() }) { Text("发送") } },
            dismissButton = { TextButton(onClick = { onCancel() }) { Text("取消") } },
        )
    }

    /** A paragraph's comments (ui2 ReaderActionLambda kind 6); guess: its segment comments, then the [input] slot; 发送 calls [onSend]. */
    @JvmStatic
    @Composable
    fun showParagraphComments(comments: List<com.telvanix.reader.data.api.SegmentCommentItem>, onDismiss: () -> Any?, input: functions.SuspendFunction2, onSend: () -> Any?) {
        val slot: @Composable () -> Unit = input.erased()
        AlertDialog(
            onDismissRequest = { onDismiss() },
            title = { Text("段评") },
            text = {
                Column {
                    comments.forEach { Text("${it.authorName}：${it.content}") }
                    slot()
                }
            },
            confirmButton = { TextButton(onClick = { onSend() }) { Text("发送") } },
            dismissButton = { TextButton(onClick = { onDismiss() }) { Text("关闭") } },
        )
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
    // Added for app.reader.detail's restart lambdas (BookDetailsLambda 0, BookStatsLambda): the stats card.
    /**
     * The detail screen's stats card, drawn by the first commit's BookStatsCard in a Card: [onRead] is the scroll to
     * the chapter list, [onVote] casts a monthly vote, [onRate] gets the star tapped, [onAdClick] the ad;
     * [ratingValue] goes to the card's read-button label.
     */
    @JvmStatic
    @Composable
    fun showBookStats(stats: BookStatsResponse?, balance: VoteBalance?, rating: RatingResponse?, ad: AdCreativeDto?,
                      ratingValue: Int, onRead: () -> Unit, onVote: () -> Unit, onRate: (Any?) -> Unit,
                      onAdClick: (Any?) -> Unit) {
        Card(Modifier.fillMaxWidth().padding(16.dp)) {
            BookStatsCard(onRead, ad, onAdClick, balance, onVote, stats, rating, onRate, ratingValue).invoke(this, currentComposer, 0)
        }
    }
    // Added for BookDetailsLambda 1: the comment sheet.
    /**
     * A comment sheet (guess from BookDetailsLambda 1's arguments): the [items] (comments) with 赞 / 举报 ([onLike],
     * [onReport] get the comment), replies to [replyingTo] shown by [currentUserId]'s input [input] ([onInput]), 发送
     * ([onSend] gets the text and the replied index), 关闭 ([onDismiss]).
     */
    @JvmStatic
    @Composable
    fun showCommentSheet(currentUserId: String, replyingTo: Int, input: String, items: List<*>, onDismiss: () -> Unit,
                         onInput: (Any?) -> Unit, onLike: (Any?) -> Unit, onReport: (Any?) -> Unit,
                         onSend: (Any?, Any?) -> Unit) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            for (item in items) {
                if (item is CommentItem) showCommentItem(item, { onLike(item) }, { onReport(item) }) else Text(item.toString())
            }
            OutlinedTextField(value = input, onValueChange = { onInput(it) }, placeholder = { Text("说点什么…") },
                modifier = Modifier.fillMaxWidth())
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = { onSend(input, replyingTo) }, enabled = currentUserId.isNotEmpty()) { Text("发送") }
                TextButton(onClick = onDismiss) { Text("关闭") }
            }
        }
    }
    // Added for app.reader.detail.ReaderActionLambda: the book detail body.
    /** The book detail page (app.reader.detail.BookDetailPage), in the callbacks' order the restart lambda keeps. */
    @JvmStatic
    @Composable
    fun showChapterPage(slug: String, onBack: () -> Unit, onOpenChapter: (Any?) -> Unit, onOpenCharacter: (Any?) -> Unit,
                        onLogin: () -> Unit, onOpenBook: (Any?) -> Unit, viewModel: BookDetailViewModel) =
        app.reader.detail.BookDetailPage(slug, onBack, onOpenChapter, onOpenCharacter, onLogin, onOpenBook, viewModel)
    // Added for BookStatsLambda (Kotlin), which calls showBookStats with an explicit composer: draws it through a composable block.
    @JvmStatic
    @JvmName("showBookStatsWithComposer")
    fun showBookStats(stats: BookStatsResponse?, balance: VoteBalance?, rating: RatingResponse?, ad: AdCreativeDto?,
                      ratingValue: Int, onRead: () -> Unit, onVote: () -> Unit, onRate: (Any?) -> Unit,
                      onAdClick: (Any?) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        drawWith(composer) { showBookStats(stats, balance, rating, ad, ratingValue, onRead, onVote, onRate, onAdClick) }
    }
    // Appended (ItemContentLambda kinds 3 and 0): the explicit-composer forms its Kotlin invoke calls (ExplicitComposerParts.kt).
    @JvmStatic
    fun showBookEntry(name: String, text: String, likes: Int, tag: String?, isReply: Boolean, onLike: Function0<*>, onReport: Function0<*>,
                      actions: Function3<*, *, *, *>, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        bookEntryWithActions(name, text, likes, tag, isReply, onLike, onReport, actions, composer)
    @JvmStatic
    fun showBooklistSummary(summary: com.telvanix.reader.data.api.BooklistSummary, isOwner: Boolean, onOpen: Function0<*>, onFirst: Function0<*>,
                            onSecond: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
        booklistSummaryCard(summary, isOwner, onOpen, onFirst, onSecond, composer)
    // PostDetailSections kind 2: the label of a text dialog's confirm button (SaveNoteAction 2 hands the trimmed text on, then closes); guess: 发送, as the post detail's reply button.
    private val sendLabel: @Composable RowScope.() -> Unit = { Text("发送") }
    @JvmStatic val showChapterPage: Function3<Any?, Any?, Any?, Any?> = sendLabel.erased()

    // ListItemComposable's 章评 rows (comment and replies, indented when isLandlord): text, likes, then 回复 / 编辑 / 删除.
    @Composable
    fun showBookEntry(nickname: String, content: String, time: Int, isLandlord: Boolean = false,
                      onEdit: () -> Unit, onDelete: () -> Unit, onReply: (String, String?) -> Unit) {
        Column(Modifier.padding(start = if (isLandlord) 24.dp else 0.dp)) {
            Text(content)
            Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                Text("赞 $time", style = MaterialTheme.typography.labelSmall)
                TextButton(onClick = { onReply(nickname, null) }) { Text("回复") }
                TextButton(onClick = onEdit) { Text("编辑") }
                TextButton(onClick = onDelete) { Text("删除") }
            }
        }
    }
    // ScreenContentLambda case 8: the text's modifier scrolls horizontally with the state that rememberSavedState keeps.
    @JvmStatic fun horizontalScrollable(modifier: androidx.compose.ui.Modifier, state: androidx.compose.foundation.ScrollState): androidx.compose.ui.Modifier =
        horizontalScrollOf(modifier, state)
    // ScreenContentLambda case 8: rememberScrollState() on the composer handed in (ScrollStates, Java).
    @JvmStatic fun rememberSavedState(composer: androidx.compose.runtime.Composer): androidx.compose.foundation.ScrollState = ScrollStates.remember(composer)
}
