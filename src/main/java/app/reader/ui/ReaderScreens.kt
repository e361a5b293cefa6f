package app.reader.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Card
import com.telvanix.reader.data.api.BooklistItemDto
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.clickable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.reader.ui2.IconComposables
import app.ui.content.erased
import theme.AppColors

/** Small pieces of the library screen: the error title with its retry button and the filter chips. */
object ReaderScreens {
    @Composable
    fun SectionTitle(text: String, onRetry: () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text, color = Color(AppColors.error.toULong()), style = MaterialTheme.typography.bodyLarge)
            TextButton(onClick = onRetry) { Text("重试") }
        }
    }

    @Composable
    fun CategoryChip(label: String, selected: Boolean, onClick: () -> Unit) {
        FilterChip(selected = selected, onClick = onClick, label = { Text(label) })
    }

    /** The status filter chip (全部 / 连载中 / 已完结). */
    @Composable
    fun ErrorBanner(label: String, selected: Boolean, onClick: () -> Unit) = CategoryChip(label, selected, onClick)

    /**
     * One book of a booklist (BooklistItemsContent): tap opens it, a long press hands it on; an owner ([selectable])
     * gets 上移 / 下移 (ui2 IconComposables 0 / 1) where a neighbour exists, and 移除.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun BooklistItemCard(
        item: BooklistItemDto,
        selectable: Boolean,
        canMoveUp: Boolean,
        canMoveDown: Boolean,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
        onMoveUp: () -> Any?,
        onMoveDown: () -> Any?,
        onRemove: () -> Any?,
    ) {
        Card(Modifier.fillMaxWidth().combinedClickable(onLongClick = onLongClick, onClick = onClick)) {
            Column(Modifier.padding(12.dp)) {
                Text(item.title ?: item.bookId, style = MaterialTheme.typography.titleSmall)
                if (!item.note.isNullOrBlank()) Text(item.note, style = MaterialTheme.typography.bodySmall)
                if (selectable) {
                    Row {
                        if (canMoveUp) IconButton(onClick = { onMoveUp() }, content = IconComposables(canMoveUp, 0).erased())
                        if (canMoveDown) IconButton(onClick = { onMoveDown() }, content = IconComposables(canMoveDown, 1).erased())
                        TextButton(onClick = { onRemove() }) { Text("移除") }
                    }
                }
            }
        }
    }
    /** BookItemRow is BooklistItemCard under another name (ui2 BooklistDeleteDialog restarts it with the same nine arguments). */
    @JvmStatic
    @Composable
    fun BookItemRow(item: BooklistItemDto, selectable: Boolean, canMoveUp: Boolean, canMoveDown: Boolean, onClick: () -> Any?,
                    onLongClick: () -> Any?, onMoveUp: () -> Any?, onMoveDown: () -> Any?, onRemove: () -> Any?) =
        BooklistItemCard(item, selectable, canMoveUp, canMoveDown, { onClick() }, { onLongClick() }, onMoveUp, onMoveDown, onRemove)

    /**
     * A long text shown in three lines until 展开 (ui2 DialogContentAction kind 0); guess: a tap on the text calls
     * [onClick], and 展开 / 收起 hands the new expanded flag to [onExpandChange].
     */
    @JvmStatic
    @Composable
    fun ExpandableText(text: String, onClick: () -> Any?, onExpandChange: (Any?) -> Any?) {
        var expanded by remember { mutableStateOf(false) }
        Column(Modifier.fillMaxWidth()) {
            Text(text, Modifier.clickable { onClick() }, maxLines = if (expanded) Int.MAX_VALUE else 3, overflow = TextOverflow.Ellipsis)
            TextButton(onClick = { expanded = !expanded; onExpandChange(expanded) }) { Text(if (expanded) "收起" else "展开") }
        }
    }

    /** The library's category chips (ui2 ReaderScreenLambda kind 2): 全部 and the fetched categories, FilterChipsItem 0; a tap sets the category. */
    @JvmStatic
    @Composable
    fun CategoryFilterScreen(onSelect: (Any?) -> Any?, viewModel: app.admin.ui.BookListViewModel) {
        val categories = remember { mutableStateOf<Any>(emptyList<String>()) }
        LaunchedEffect(Unit) { app.admin.ui.LoadBookListCoroutine(categories).run() }
        // The State collectAsState gives is a MutableState at run time.
        app.booklist.CategoryTabs(viewModel, viewModel.uiState.collectAsState().erased(), categories)
    }

    /** A user's shelf book (ui2 ReaderScreenLambda kind 8): the card of app.reader.ui.components. */
    @JvmStatic
    @Composable
    fun BookshelfItemCard(item: com.telvanix.reader.data.api.UserBookshelfItem, onClick: () -> Any?) =
        app.reader.ui.components.BookshelfItemCard(item) { onClick() }

    /** Book detail (ui2 ComposeActionContent 0): forwards to the routed BookDetailScreen, which navigates itself. */
    @JvmStatic
    @Composable
    fun DetailScreen(slug: String, onBack: () -> Any?, onOpenPoster: (Any?) -> Any?, onFollow: (Any?) -> Any?, viewModel: app.reader.detail.BookDetailViewModel) =
        app.reader.detail.BookDetailScreen(app.ui.content.currentNavController(), slug, viewModel)

    /** A user's page (ui2 ComposeActionContent 3): forwards to the routed UserProfileScreen (its booklists are a tab there). */
    @JvmStatic
    @Composable
    fun UserBooklistScreen(userId: String, onBack: () -> Any?, onOpen: (Any?) -> Any?, onFollow: (Any?) -> Any?, viewModel: app.profile.LinkState) =
        app.profile.UserProfileScreen(app.ui.content.currentNavController(), userId)

    /** The main tabs (ui2 ReaderActionLambda kind 2): forwards to the routed MainAppContent, whose bottom tabs navigate themselves. */
    @JvmStatic
    @Composable
    fun MainTabsScreen(onFirst: () -> Any?, onSecond: () -> Any?, onThird: () -> Any?, onFourth: () -> Any?) =
        app.ui.content.MainAppContent()

    /** An icon button with its label (ui2 ReaderActionLambda kind 3); guess: the second text is a small caption under the label. */
    @JvmStatic
    @Composable
    fun IconLabelButton(icon: androidx.compose.ui.graphics.vector.ImageVector, label: String, caption: String, onClick: () -> Any?) {
        TextButton(onClick = { onClick() }) {
            androidx.compose.material3.Icon(icon, contentDescription = label)
            Column(Modifier.padding(start = 4.dp)) {
                Text(label)
                if (caption.isNotEmpty()) Text(caption, style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    /** The chapter list (ui2 ReaderActionLambda kind 7 and up): the reader drawer's app.reader.chapters.ChapterList. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun ChapterList(title: String, chapters: List<*>, currentChapter: String, onSelect: (Any?) -> Any?) =
        app.reader.chapters.ChapterList(title, chapters as List<app.reader.ChapterInfo>, currentChapter) { onSelect(it) }
    // BooklistSummaryLambda's default kind: the booklist summary card (components.BooklistSummaryCard) for Java callers.
    @JvmStatic
    @Composable
    fun BooklistSummaryCard(summary: com.telvanix.reader.data.api.BooklistSummary, onClick: () -> Any?) =
        app.reader.ui.components.BooklistSummaryCard(summary) { onClick() }
}
