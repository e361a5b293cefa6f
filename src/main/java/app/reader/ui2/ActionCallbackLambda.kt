/*
 * Bundles several UI event handlers into one no-argument function object. The kind, fixed at
 * construction, picks the branch that `invoke` runs. The other four fields carry that branch's
 * inputs as `Any?`, so each branch casts them back to the types it expects. Most branches set or
 * clear Compose state and then launch a suspend task on a scope. Others show a Toast or write a
 * resolved `TextSelection`.
 */
package app.reader.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.telvanix.reader.data.api.BooklistSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import links.LinkStateAction
import links.LinkTarget
import media.MediaUploader
import app.reader.post.LoadPostDetailAction
import plaza.PostViewModel
import post.InvokeSuspendData
import post.PostDetailLoadAction
import reader.ReaderUiState
import reader.TextSelection
import segments.SegmentBuilder

/**
 * The private primary constructor keeps `kind` first. Each secondary constructor maps its own
 * argument order onto these fields, so a field's name says little about its content. For example,
 * kind 1 keeps the `PostViewModel` in `owner` and the post id in `third`.
 */
class ActionCallbackLambda private constructor(
    val kind: Int,
    val textState: Any?,
    val secondary: Any?,
    val owner: Any?,
    val third: Any?,
) : () -> Any? {

    /**
     * This fixes kind 5, the text-selection branch. `owner` is the reader state and `third`
     * receives the matched selection.
     */
    constructor(
        textState: MutableState<*>,
        context: Context,
        owner: MutableState<*>,
        third: MutableState<*>,
    ) : this(5, textState, context, owner, third)

    /**
     * The scope goes into `owner`; the launching branches start their task on it. The caller
     * supplies the kind.
     */
    constructor(
        scope: CoroutineScope,
        textState: MutableState<*>,
        third: Any?,
        secondary: MutableState<*>,
        kind: Int,
    ) : this(kind, textState, secondary, scope, third)

    /**
     * This fixes kind 1, the delete branch. It needs the view model, the post id and a `Context`
     * for the Toast.
     */
    constructor(
        postViewModel: PostViewModel,
        postId: String,
        context: Context,
        textState: MutableState<*>,
    ) : this(1, textState, context, postViewModel, postId)

    constructor(
        owner: Any?,
        third: Any?,
        textState: Any?,
        secondary: Any?,
        kind: Int,
    ) : this(kind, textState, secondary, owner, third)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The id is read from the summary before the state is cleared, so clearing
                // `textState` does not affect the request.
                val id = (owner as BooklistSummary).id
                (textState as MutableState<Any?>).value = null
                val context = secondary as Context
                val onDone = ContextCallback(context, 0)
                val viewModel = third as ThemeValueFamily
                // The task runs in the view model's `viewModelScope`, so it is cancelled when that
                // view model is cleared. `ContextCallback` is handed to it for completion.
                viewModel.viewModelScope.launch(block = BooklistRequest(id, onDone, viewModel, null))
            }
            1 -> {
                (owner as PostViewModel).deletePost(third as String)
                (textState as MutableState<Any?>).value = null
                Toast.makeText(secondary as Context, "已删除动态", Toast.LENGTH_SHORT).show()
            }
            2 -> {
                val loadingState = textState as MutableState<Any?>
                // The loading flag is set before the launch, so the UI sees loading at once. The
                // task gets the same state object and can reset it.
                loadingState.value = true
                val sourceUrl = third as String
                val detailState = secondary as MutableState<*>
                val task = LoadPostDetailAction(detailState, loadingState, sourceUrl, null)
                (owner as CoroutineScope).launch(block = task)
            }
            3 -> {
                val linkState = third as LinkTarget
                val urlLabel = textState as String
                val context = secondary as Context
                val task = LinkStateAction(linkState, urlLabel, context, null)
                (owner as CoroutineScope).launch(block = task)
            }
            4 -> {
                val replyState = textState as MutableState<Any?>
                // Blank input does nothing and leaves all state as it is. Otherwise the text is
                // trimmed (for example "  hi " becomes "hi") and passed as the second argument,
                // with `third` as the first.
                if (!(replyState.value as String).isBlank()) {
                    val text = (replyState.value as String).trim()
                    (owner as (String, String) -> Any?).invoke(third as String, text)
                    // These run only after the callback returns: the input is emptied and
                    // `secondary` is set to false.
                    replyState.value = ""
                    (secondary as MutableState<Any?>).value = false
                }
            }
            5 -> {
                val selection = ((textState as MutableState<*>).value as TextFieldValue).selection
                val start = selection.start
                val end = selection.end
                val context = secondary as Context
                // A collapsed selection (start equals end) gets the "select text first" toast.
                if (start < end) {
                    val readerState = owner as MutableState<*>
                    val chapterText = (readerState.value as ReaderUiState).chapterText
                    // Segments are rebuilt from the current reader state on every call, so offsets
                    // match the chapter now shown.
                    val segments = SegmentBuilder.build(
                        (readerState.value as ReaderUiState).chapter.paragraphs,
                        chapterText,
                        (readerState.value as ReaderUiState).chapter.startOffset,
                    )
                    var matched: TextSelection? = null
                    if (end > start) {
                        // Segment whose range contains the selection start
                        val segment = segments.firstOrNull {
                            // A segment covers the chapter offsets from `segmentStart` up to, but
                            // not including, `segmentStart + length`. The first segment holding
                            // the selection start wins.
                            val segmentStart = it.baseOffset + it.localOffset
                            start >= segmentStart && start < it.length + segmentStart
                        }
                        if (segment != null) {
                            val segmentStart = segment.baseOffset + segment.localOffset
                            val length = segment.length
                            // Both ends are clamped to that one segment. For example, with start
                            // 10, end 25, segmentStart 5 and length 12, the offsets become 5 and
                            // 12. A selection that runs past the segment is cut at its end.
                            val clampedStart = (start - segmentStart).coerceIn(0, length)
                            val clampedEnd = (end - segmentStart).coerceIn(clampedStart, length)
                            // An empty clamped range leaves `matched` null, which leads to the
                            // "cannot locate paragraph" toast.
                            if (clampedEnd > clampedStart) {
                                val text = segment.text.substring(clampedStart, clampedEnd)
                                matched = TextSelection(segment.index, clampedStart, clampedEnd, text)
                            }
                        }
                    }
                    if (matched != null) {
                        (third as MutableState<Any?>).value = matched
                    } else {
                        Toast.makeText(
                            context,
                            "无法定位到段落，请重试",
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        context,
                        "请先选中一段文字",
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
            6 -> {
                val uploadedKeys = textState as MutableState<*>
                val previewKeys = secondary as MutableState<*>
                val uploader = third as MediaUploader
                val task = InvokeSuspendData(uploader, uploadedKeys, previewKeys, null)
                (owner as CoroutineScope).launch(block = task)
            }
            else -> {
                // Any kind other than 0 to 6 lands here.
                val thirdState = third as MutableState<*>
                val secondaryState = secondary as MutableState<*>
                val firstState = textState as MutableState<*>
                val task = PostDetailLoadAction(firstState, thirdState, secondaryState, null)
                (owner as CoroutineScope).launch(block = task)
            }
        }
        // Every branch finishes here, so the handler always yields Unit.
        return Unit
    }
}
