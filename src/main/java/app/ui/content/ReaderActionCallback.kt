/*
 * Dispatches a single-argument callback on kind, casting target, payload and the argument to the
 * types each branch expects, so a wrong type for the chosen kind fails with a ClassCastException.
 * Several branches pass a list's size and item helpers to the argument's u0 call. Branch 6 sets or
 * clears a window flag and returns a dispose action. The other branches navigate, report a result,
 * handle an ad click or post a comment.
 */
package app.ui.content

import app.admin.ui2.AdminUiState
import app.admin.ui2.ListItemComposable
import app.admin.ui2.ListItemContent
import app.admin.ui2.ProfileViewModel
import app.admin.ui2.announcementPlaceholder
import app.booklist.BranchMapper
import app.booklist.ItemKeySelector
import app.compose.DisposeAction
import app.note.PlazaItemKeyMapper
import app.reader.CommentSheetContent
import app.reader.EditorUiState
import app.reader.ItemKeyMapper
import app.reader.ReaderCommentViewModel
import app.reader.SegmentCommentListUiState
import app.reader.SegmentThreadState
import app.reader.detail.AdClickSuspend
import app.reader.ui2.BookListItemContent
import app.reader.ui2.ListIndexFunction
import androidx.compose.runtime.MutableState as e0_2
import V.a_2
import t.h_2
import t.u0
import y1.l
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.telvanix.reader.data.api.AdCreativeDto
import com.telvanix.reader.data.api.HomeResponse
import java.util.TreeMap

/**
 * 按 [kind] 分派的单参回调：[target] 与 [payload] 是各分支捕获的对象，invoke 的参数为回调实参。
 * 除 kind=6 返回释放回调外，其余分支返回 Unit。
 */
class ReaderActionCallback(
    val target: Any?,   // 分支捕获的第一个对象
    val kind: Int,      // 回调分支
    val payload: Any?,  // 分支捕获的第二个对象
) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val chapterId = argument as String
                // Uri.encode escapes both segments, so a slash inside an id cannot add a path
                // level: payload "a b" and chapter "c/1" give "reader/a%20b/c%2F1".
                y1.D_2.l(target as y1.D_2, "reader/" + Uri.encode(payload as String) + "/" + Uri.encode(chapterId), null, 6)
            }
            1 -> {
                val result = argument as Result<*>
                // On success target is run; on failure the exception's message is shown as a short
                // toast, with a fixed fallback text when that message is null.
                if (result.isSuccess) {
                    result.getOrNull() as Boolean
                    (target as Function0<*>).invoke()
                }
                result.exceptionOrNull()?.let { Toast.makeText(payload as Context, it.message ?: "\u5220\u9664\u5931\u8d25", Toast.LENGTH_SHORT).show() }
            }
            2 -> {
                // Every helper is built over this one items list, so they all see the same
                // snapshot as the count passed to u0.
                val items = (target as HomeResponse).featuredBooklists
                (argument as h_2).u0(items.size, BranchMapper(ItemKeySelector(22), 8, items), ListIndexFunction(9, items), a_2(-632812321, BookListItemContent(items, payload as Function1<Any, Unit>, 4), true))
            }
            3 -> {
                announcementPlaceholder
                val items = ((target as e0_2<*>).value as AdminUiState).items
                (argument as h_2).u0(items.size, null, ListIndexFunction(10, items), a_2(-632812321, ListItemContent(items, payload as ProfileViewModel, 0), true))
            }
            4 -> {
                M2.D_2.s(target as R2.e_2, null, null, AdClickSuspend(argument as AdCreativeDto) as Function2<*, *, *>, 3)
                // The ad click is passed to s first; payload is then called only when the ad's
                // bookId is non-null.
                argument.bookId?.let { (payload as Function1<String, *>).invoke(it) }
            }
            5 -> {
                // The TreeMap's entries are copied to a list in key order so the helpers can reach
                // them by index.
                val items = (target as TreeMap<*, *>).entries.toList()
                (argument as h_2).u0(items.size, ItemKeyMapper(PlazaItemKeyMapper(7), 1, items), ListIndexFunction(25, items), a_2(-632812321, ListItemContent(items, payload as Function2<*, *, *>, 5), true))
            }
            6 -> {
                // If the view's context is not an Activity, window is null and both flag calls are
                // skipped, but a DisposeAction is still returned.
                val activity = (target as View).context as? Activity
                val window = activity?.window
                if (((payload as e0_2<*>).value as EditorUiState).settings.keepScreenOn) {
                    window?.addFlags(128)
                } else {
                    window?.clearFlags(128)
                }
                // This is the only branch that returns something other than Unit.
                return DisposeAction(6, window)
            }
            7 -> {
                val thread = payload as SegmentThreadState
                (target as ReaderCommentViewModel).postComment(thread.chapterId, thread.paragraphIndex, thread.quote, argument as String, null)
            }
            else -> {
                // Any kind outside 0 to 7, negative values included, lands here and expects the
                // comment-list state.
                val state = target as e0_2<*>
                val comments = (state.value as SegmentCommentListUiState).comments
                val lazyListScope = argument as h_2
                val viewModel = payload as ReaderCommentViewModel
                lazyListScope.u0(comments.size, ItemKeyMapper(PlazaItemKeyMapper(19), 5, comments), ListIndexFunction(28, comments), a_2(-632812321, ListItemComposable(comments, viewModel, state, 3), true))
                // hasMore is read again from the state, so the extra trailing entry is added only
                // while more comments remain.
                if ((state.value as SegmentCommentListUiState).hasMore) {
                    t.t0(lazyListScope, a_2(1998926348, CommentSheetContent(viewModel, state), true))
                }
            }
        }
        return Unit
    }
}
