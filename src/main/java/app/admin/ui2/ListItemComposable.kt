/*
 * Draws one row of a lazy list, or one navigation page, depending on the branch number fixed at
 * construction. The three constructor values are cast to a different type in each branch, so
 * callers must pass values that match the branch they pick, or the casts throw ClassCastException.
 * invoke receives the scope, the index, the Composer and the changed flags, and draws Content with
 * that composer. Branches 0 to 4 use p2 as an index into items to draw a book card, a plugin
 * entry, a chapter comment with its replies, a segment comment or a chapter row. Any other branch
 * shows a back-stack destination.
 */
package app.admin.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.LocalOwnersProvider
import com.telvanix.reader.data.api.AdminBookDto
import com.telvanix.reader.data.api.BookSegmentCommentItem
import com.telvanix.reader.data.api.CommentItem
import kotlin.jvm.internal.Lambda
import app.admin.books.AdminBookCards
import app.cache.ChapterCache
import app.dto.ChapterDto
import app.plugin.PluginManifest
import app.reader.ChapterCommentUiState
import app.reader.ReaderCommentViewModel
import app.reader.SegmentCommentListUiState
import app.reader.SegmentCommentViewModel
import app.reader.ui.AnimationHelpers
import app.reader.ui.ReaderScreens2

// ─── 内容条目 ───

class ListItemComposable(private val items: Any?,
                         private val owner: Any?,
                         private val stateHolder: Any?, private val branch: Int) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    // The compiled form of a composable (scope, index) block: p3 is the Composer, p4 the changed flags; the row is drawn with that composer.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        app.ui.content.drawWith(p3 as androidx.compose.runtime.Composer) { Content(p1, p2) }

    /**
     * Dispatches on branch. For branches 0 to 4, p2 must be an Int inside the bounds of items, or
     * the list lookup throws.
     */
    @Composable fun Content(p1: Any?, p2: Any?): Any? {
        when (branch) {
            0 -> {
                val book = (items as List<AdminBookDto>)[p2 as Int]

                run {
                    val viewModel = owner as AdminBookViewModel
                    val unfollow = stateHolder as (String, String?) -> Unit
                    // Keyed on viewModel and book, so the same lambda instance is reused across
                    // recompositions until either of them changes.
                    val onFollow = remember(viewModel, book) { { viewModel.follow(book) } }
                    // Here stateHolder is a callback taking the book id and the title.
                    val onUnfollow = remember(unfollow, book) { { unfollow(book.bookId, book.title) } }
                    AdminBookCards.showBookCard(
                        book = book,
                        onFollow = onFollow,
                        onUnfollow = onUnfollow
                    )
                }
            }
            1 -> {
                val plugin = (items as ArrayList<PluginManifest>)[p2 as Int]

                run {
                    // Reading value during composition subscribes this row to the set of disabled
                    // ids, so the status text recomposes when that set changes.
                    val disabled = plugin.id in (stateHolder as State<Set<String>>).value
                    val statusText = if (disabled) "已停用" else "内置"
                    // A no-op remembered with no keys, so the same instance is kept for the life
                    // of the row.
                    val onSwitch = remember { {} }
                    // In this branch owner is a callback that receives the plugin manifest.
                    val onToggle = remember(owner, plugin) { { (owner as (PluginManifest) -> Unit)(plugin) } }
                    AnimationHelpers.showPluginItem(
                        icon = plugin.icon, name = plugin.name,
                        version = plugin.version, author = plugin.author,
                        statusText = statusText, isActive = null,
                        onSwitchChange = onSwitch,
                        onToggle = onToggle)
                }
            }
            2 -> {
                val comment = (items as ArrayList<CommentItem>)[p2 as Int]
                val viewModel = owner as ReaderCommentViewModel

                run {
                    val uiState = (stateHolder as State<ChapterCommentUiState>).value
                    // Scans the whole comment list for entries whose parentId equals this
                    // comment's id, so the cost grows with the list size. When nothing matches,
                    // only the main entry is drawn.
                    val replies = uiState.comments.filter { it.parentId == comment.id }
                    // 主评论
                    run {
                        val c = comment
                        // The second argument is false for the main entry and true in the reply
                        // loop below.
                        val onEdit = remember(viewModel, c) { { viewModel.editComment(c, false) } }
                        val onDelete = remember(viewModel, c) { { viewModel.deleteComment(c, false) } }
                        // Keyed only on viewModel, because the id and the text arrive as lambda
                        // parameters, not by capture.
                        val onReply = remember(viewModel) { { id: String, text: String? -> viewModel.replyComment(id, text, false) } }
                        ReaderScreens2.showBookEntry(
                            nickname = c.id,
                            content = c.content,
                            time = c.likeCount,
                            onEdit = onEdit,
                            onDelete = onDelete,
                            onReply = onReply)
                    }
                    // 回复
                    for (reply in replies) {
                        // Replies are drawn with isLandlord set to true, while the main entry
                        // keeps that parameter's default.
                        val c = reply
                        // These remember calls run inside a loop, so each one is tied to its
                        // position in the loop. When the reply at a position changes, the keys
                        // force a fresh lambda.
                        val onEdit = remember(viewModel, c) { { viewModel.editComment(c, true) } }
                        val onDelete = remember(viewModel, c) { { viewModel.deleteComment(c, true) } }
                        val onReply = remember(viewModel) { { id: String, text: String? -> viewModel.replyComment(id, text, true) } }
                        ReaderScreens2.showBookEntry(
                            nickname = c.id,
                            content = c.content,
                            time = c.likeCount,
                            isLandlord = true,
                            onEdit = onEdit,
                            onDelete = onDelete,
                            onReply = onReply)
                    }
                }
            }
            3 -> {
                val comment = (items as List<BookSegmentCommentItem>)[p2 as Int]

                run {
                    val uiState = (stateHolder as State<SegmentCommentListUiState>).value
                    // Looks the chapter id up in the map. When there is no entry, the fallback
                    // label is shown.
                    val chapterName = uiState.chapterNames[comment.chapterId] ?: "未知章节"
                    val viewModel = owner as SegmentCommentViewModel
                    val onOpenChapter = remember(viewModel, comment) { { viewModel.openSegmentComment(comment) } }
                    AnimationHelpers.showSegmentComment(
                        item = comment,
                        chapterName = chapterName,
                        onOpenChapter = onOpenChapter
                    )
                }
            }
            4 -> {
                val chapter = (items as List<ChapterDto>)[p2 as Int]

                run {
                    // owner is the current chapter id. If owner and chapter.id are both null, the
                    // comparison is true and the row counts as active.
                    val active = chapter.id == (owner as String?)
                    // 七天内下载过的章节视为已缓存
                    val cached = run {
                        // A chapter without an id is treated as not cached, and no file is
                        // checked.
                        val cid = chapter.id ?: return@run false
                        ChapterCache.prepare()
                        val f = ChapterCache.chapterFile(cid)
                        // The limit is 7 × 24 × 3600 × 1000 ms. A file modified three days ago
                        // gives 259200000, which is within the limit, so the row counts as cached.
                        // The file is checked on every recomposition of the row.
                        f.exists() && System.currentTimeMillis() - f.lastModified() <= 604800000L
                    }
                    val colors = MaterialTheme.colorScheme
                    // Active takes precedence over cached, so the current chapter always gets the
                    // primary colour.
                    val textColor = when {
                        active -> colors.primary
                        // Cached, inactive rows are dimmed to 38% opacity.
                        cached -> colors.onSurface.copy(alpha = 0.38f)
                        else -> colors.onSurface
                    }
                    val bg = when {
                        active -> colors.primaryContainer.copy(alpha = 0.4f)
                        else -> colors.surface
                    }
                    val onChapterClick = stateHolder as (ChapterDto) -> Unit
                    // Keyed on both the chapter and the callback, so a new callback from the
                    // caller is picked up.
                    val onClick = remember(chapter, onChapterClick) { { onChapterClick(chapter) } }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(bg, RectangleShape)
                            .clickable(onClick = onClick)
                            .padding(horizontal = 16.dp, vertical = 13.dp),
                        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        // Weight 1 lets the title fill the remaining width and push the badge to
                        // the end. A null name shows as empty text.
                        Text(
                            text = chapter.name ?: "", modifier = Modifier.weight(1f), color = textColor,
                            overflow = TextOverflow.Ellipsis, maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium)
                        // The badge is only shown on cached rows that are not the current chapter.
                        if (cached && !active) {
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                text = "缓存", color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
                                style = MaterialTheme.typography.labelSmall)
                        }
                    }
                }
            }
            else -> {
                // In this branch p1 is the animation scope and p2 is the back-stack entry being
                // shown.
                val scope = p1 as AnimatedContentScope
                val pageKey = p2 as NavBackStackEntry

                run {
                    val inPredictiveBack = (owner as State<Boolean>).value
                    // During predictive back the given entry is shown directly. Otherwise the last
                    // equal entry in the back stack is used, and if none matches, the result is
                    // null and nothing is drawn.
                    val displayKey = if (inPredictiveBack) pageKey else (stateHolder as State<List<NavBackStackEntry>>).value.lastOrNull { pageKey == it }
                    // Wraps the destination so that the entry's owners and saved state come
                    // through the SaveableStateHolder passed as items.
                    displayKey?.LocalOwnersProvider(items as SaveableStateHolder) {
                        (displayKey.destination as ComposeNavigator.Destination).content(scope, displayKey)
                    }
                }
            }
        }
        // Every branch ends here and returns Unit.
        return Unit
    }
}
