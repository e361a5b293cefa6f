/*
 * Wraps one of twelve composable screens or items, or one comment-posting action, as a
 * two-argument function whose behaviour type selects. Values are stored untyped in first, second
 * and third and cast back in invoke to what the selected function expects, so a mismatch between
 * the constructor and type fails only at call time with a ClassCastException. The secondary
 * constructors fix the type and reorder their arguments into these slots, and invoke reverses that
 * order where needed. For the composable types p1 is the Composer and p2 is ignored; type 10
 * instead reads two strings from p1 and p2.
 */
package app.admin.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import runtime.ComposeNodeHelper.updateChangedFlags
import app.book.BookSettings
import app.data.AppRepository
import app.profile.showAdminBookItem
import app.profile.showAdminCharacterItem
import app.profile.showAnnouncementItem
import app.profile.showDivider
import app.profile.showInfoRow
import app.profile.showSegmentComment
import app.profile.showSettingsRow
import app.profile.showSpinner
import app.profile.showVectorIcon
import app.reader.ReaderContent
import app.reader.ui.ReaderUiState
import app.reader.ReaderViewModel
import app.reader.SegmentAnchor
import app.reader.ui.showBooklistScreen
import app.reader.ui.showChapterPage
import app.reader.ui.showParagraphComments
import com.telvanix.reader.data.api.AdminAnnouncementDto
import com.telvanix.reader.data.api.AdminBookDto
import com.telvanix.reader.data.api.AdminCharacterDto
import com.telvanix.reader.data.api.BookSegmentCommentItem
import kotlinx.coroutines.CoroutineScope

// Re-invokes the composable chosen by type with updated change flags; type 10 posts a comment.
class ScreenContentLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val flags: Int,
    private val type: Int,
) : (Any?, Any?) -> Unit {

    /**
     * Puts action in second and label in third; type 4 and the else branch read them back in that
     * layout, so showDivider receives first, the label, then the action.
     */
    constructor(first: Any?, label: String, action: () -> Unit, flags: Int, type: Int) :
        this(first, action, label, flags, type)

    /**
     * Stores secondaryAction in first and primaryAction in second, with type fixed at 8; branch 8
     * swaps them back so showSettingsRow receives primaryAction first.
     */
    constructor(primaryAction: () -> Unit, secondaryAction: () -> Unit, settings: BookSettings, flags: Int) :
        this(secondaryAction, primaryAction, settings, flags, 8)

    /**
     * flags is passed to addHighlight (the comment post) as an argument here, so for type 10 it is more than a change
     * mask.
     */
    constructor(viewModel: ReaderViewModel, flags: Int, label: String, state: MutableState<ReaderUiState>) :
        this(viewModel, label, state, flags, 10)

    /**
     * Stores callback, action and anchor in reverse order under type 9; branch 9 passes them to
     * showParagraphComments as anchor, action, callback, which matches this signature.
     */
    constructor(anchor: SegmentAnchor, action: () -> Unit, callback: (Any?) -> Unit, flags: Int) :
        this(callback, action, anchor, flags, 9)

    override fun invoke(p1: Any?, p2: Any?) {
        // The mask is flags with its lowest bit set, passed through updateChangedFlags; for
        // example, flags 0x30 becomes 0x31 before that call.
        val changed = updateChangedFlags(flags or 0x1)
        // Types 0 to 11 are matched explicitly; any other value, including negative ones, falls
        // through to showSegmentComment.
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                showBooklistScreen(
                    first as (BooklistCard) -> Unit,
                    second as () -> Unit,
                    third as BooklistDetailState,
                    p1 as Composer,
                    changed,
                )
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                showChapterPage(
                    first as String,
                    second as () -> Unit,
                    third as () -> Unit,
                    p1 as Composer,
                    changed,
                )
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                showAnnouncementItem(
                    first as AdminAnnouncementDto,
                    second as () -> Unit,
                    third as () -> Unit,
                    p1 as Composer,
                    changed,
                )
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                showAdminBookItem(
                    first as AdminBookDto,
                    second as () -> Unit,
                    third as () -> Unit,
                    p1 as Composer,
                    changed,
                )
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                showDivider(
                    first as String,
                    third as String,
                    second as () -> Unit,
                    p1 as Composer,
                    changed,
                )
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                showAdminCharacterItem(
                    first as AdminCharacterDto,
                    second as () -> Unit,
                    third as () -> Unit,
                    p1 as Composer,
                    changed,
                )
            }
            6 -> {
                showSpinner(
                    first as Context,
                    second as AppRepository,
                    third as CoroutineScope,
                    p1 as Composer,
                    changed,
                )
            }
            7 -> {
                showInfoRow(
                    first as String,
                    second as String,
                    third as Z.o_2,
                    p1 as Composer,
                    changed,
                )
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                showSettingsRow(
                    second as () -> Unit,
                    first as () -> Unit,
                    third as BookSettings,
                    p1 as Composer,
                    changed,
                )
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                showParagraphComments(
                    third as SegmentAnchor,
                    second as () -> Unit,
                    first as (Any?) -> Unit,
                    p1 as Composer,
                    changed,
                )
            }
            10 -> {
                // Here p1 carries the id passed last to addHighlight and p2 the text, unlike the
                // composable branches, where p1 is a Composer.
                val pid = p1 as String
                val txt = p2 as String
                app.reader.fontSizes
                @Suppress("UNCHECKED_CAST")
                val chapterId = (third as MutableState<ReaderUiState>).value.chapterId
                (first as ReaderViewModel).addHighlight(chapterId, flags, null, null, second as String, txt, pid)
            }
            11 -> {
                showVectorIcon(
                    first as m0.f_2,
                    second as String,
                    third as ComposableLambda,
                    p1 as Composer,
                    changed,
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                showSegmentComment(
                    first as BookSegmentCommentItem,
                    third as String,
                    second as () -> Unit,
                    p1 as Composer,
                    changed,
                )
            }
        }
    }
}
