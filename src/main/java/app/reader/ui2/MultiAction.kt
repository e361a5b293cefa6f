/*
 * MultiAction is one no-argument click handler that serves many actions, chosen by kind. Each
 * secondary constructor packs its arguments into the first to fourth slots plus state, in its own
 * order, and fixes the kind. invoke casts the slots back and either updates state directly or
 * launches a coroutine job. Kinds 3, 9 and the else branch have no secondary constructor;
 * ReaderContent builds 9 and 10 through the primary one. A constructor and its branch in invoke
 * must be changed together, because the slot order differs for each kind.
 */
package app.reader.ui2

import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import bookdata.BookStateController
import app.booklist.LoadBookCoroutine
import app.bookshelf.BookEntity
import app.bookshelf.BookshelfRepository
import bookstate.FallbackActionJob
import app.update.Ready
import bookstate.ReadyActionJob
import app.ui.content.ReaderActionCallback
import com.telvanix.reader.data.api.PostDetail
import importing.ImportJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.profile.LinkLambda
import app.profile.LinkState
import paragraphs.ParagraphLocator
import reader.ParagraphLocation
import reader.ReaderPresets
import app.reader.ReaderUiState
import paragraphs.mergeLines
import reader.SaveNoteJob
import reader.TextSelectionState
import app.admin.ui2.BookSearchJob
import sources.ImportRequest
import app.reader.post.LikeToggleAction
import app.reader.post.SquareViewModel

class MultiAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val state: MutableState<*>,
    val fourth: Any?,
    val kind: Int,
) : () -> Unit {

    /**
     * Kind 0: first holds the view model, second the text, third the callback and fourth the
     * context.
     */
    constructor(callback: () -> Unit, state: MutableState<*>, context: Context, viewModel: BooklistViewModel, text: String) :
        this(viewModel, text, callback, state, context, 0)

    /**
     * Kind 4: state is the busy flag, second is cleared before the search, third holds the query
     * text and fourth receives the result list.
     */
    constructor(scope: CoroutineScope, state: MutableState<*>, second: MutableState<*>, third: MutableState<*>, fourth: MutableState<*>) :
        this(scope, second, third, state, fourth, 4)

    /**
     * Kind 2: second holds the id, third the repository and fourth the book; state is set to null
     * before loading.
     */
    constructor(scope: CoroutineScope, state: MutableState<*>, repository: BookshelfRepository, book: BookEntity, id: String) :
        this(scope, id, repository, state, book, 2)

    /**
     * Kind 8: the progress state goes into third, and state is passed to ImportJob.
     */
    constructor(scope: CoroutineScope, request: ImportRequest, context: Context, state: MutableState<*>, progress: MutableState<*>) :
        this(scope, request, progress, state, context, 8)

    constructor(scope: CoroutineScope, viewModel: BooklistViewModel, text: String, state: MutableState<*>, context: Context) :
        this(viewModel, text, scope, state, context, 1)

    /**
     * Kind 5: second holds the url and third the LinkState.
     */
    constructor(scope: CoroutineScope, linkState: LinkState, url: String, context: Context, state: MutableState<*>) :
        this(scope, url, linkState, state, context, 5)

    /**
     * Kind 6: state holds the note text, second the busy flag and third the onDone callback.
     */
    constructor(context: Context, scope: CoroutineScope, state: MutableState<*>, busy: MutableState<*>, onDone: () -> Unit) :
        this(scope, busy, onDone, state, context, 6)

    /**
     * Kind 7: state holds the ReaderUiState, second receives the chapter id and third receives the
     * paragraph location.
     */
    constructor(selection: TextSelectionState, context: Context, state: MutableState<*>, chapterState: MutableState<*>, locationState: MutableState<*>) :
        this(selection, chapterState, locationState, state, context, 7)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val state = this.state
        when (kind) {
            0 -> run {
                (state as MutableState<Boolean>).value = false
                val callback = third as () -> Unit
                val context = fourth as Context
                (first as BooklistViewModel).viewModelScope.launch(block = SubmitTextJob(second as String, ReaderActionCallback(callback, 1, context)))
            }
            1 -> run {
                (third as CoroutineScope).launch(block = BooklistRequestJob(first as BooklistViewModel, second as String, state, fourth as Context))
            }
            2 -> run {
                (state as MutableState<Any?>).value = null
                (first as CoroutineScope).launch(block = LoadBookCoroutine(third as BookshelfRepository, fourth as BookEntity, second as String))
            }
            3 -> run {
                (first as CoroutineScope).launch(block = LikeToggleAction(second as PostDetail, third as SquareViewModel, state, fourth as Context))
            }
            4 -> run {
                (state as MutableState<Boolean>).value = true
                (second as MutableState<Any?>).value = null
                (first as CoroutineScope).launch { BookSearchJob(third as MutableState<String>, state, fourth as MutableState<List<com.telvanix.reader.data.api.AdminBookDto>>, second as MutableState<String?>) }
            }
            5 -> run {
                (first as CoroutineScope).launch(block = LinkLambda(state, fourth as Context, second as String, third as LinkState))
            }
            6 -> run {
                // Text that is blank after trimming shows a short toast and launches nothing;
                // otherwise the busy flag is set to true before the save job starts.
                val text = (state as MutableState<String>).value.trim()
                val context = fourth as Context
                if (text.isEmpty()) {
                    Toast.makeText(context, "内容不能为空", 0).show()
                } else {
                    (second as MutableState<Boolean>).value = true
                    (first as CoroutineScope).launch(block = SaveNoteJob(text, context, third as () -> Unit, second))
                }
            }
            7 -> run {
                val selection = first as TextSelectionState
                // onAction runs before the clipboard is read, so anything it places on the
                // clipboard is the text that gets located.
                selection.onAction?.invoke()
                val context = fourth as Context
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                // A missing clipboard service, an empty clip or an item with no text all give an
                // empty string, which never finds a location and so ends in the toast.
                val text = clipboard?.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
                val repo = ReaderPresets.items
                val currentState = state.value as ReaderUiState
                val mergeLines = currentState.settings.mergeLines
                val indent = currentState.settings.indentFirstLine
                // Picks the chapter whose text contains the clipboard text, falling back to the current chapter.
                val resolveTarget = (if (currentState.isContinuous) {
                    // In continuous mode the first chapter containing the exact text wins. If none
                    // does, the current chapterId is used with its content, or an empty string
                    // when that id is not in chapters.
                    currentState.chapters.firstOrNull { chapter -> chapter.content.indexOf(text) >= 0 }
                        ?.let { Pair(it.id, it.content) }
                        ?: currentState.chapterId.let { id ->
                            Pair(id, currentState.chapters.firstOrNull { chapter -> chapter.id == id }?.content ?: "")
                        }
                } else {
                    // In paged mode there is no search; the displayed content is used as it is.
                    Pair(currentState.chapterId, currentState.content)
                })
                val chapterId = resolveTarget.first
                val targetContent = resolveTarget.second
                var location: ParagraphLocation? = null
                // Blank content skips matching, leaves location null and leads to the toast.
                if (!targetContent.isBlank()) {
                    val normalized = text.trim()
                    if (normalized.isNotEmpty()) {
                        // Up to three matches are tried on each paragraph in turn: exact, without
                        // a leading indent, and ignoring spaces. The first paragraph that matches
                        // any of them wins, so a space-insensitive match in an earlier paragraph
                        // beats an exact one in a later paragraph.
                        val paragraphs = ParagraphLocator.splitParagraphs(mergeLines, targetContent, indent)
                        val prefix = ParagraphLocator.removeSpaces(normalized)
                        for (paragraph in paragraphs) {
                            val paragraphText = paragraph.text
                            val start = paragraphText.indexOf(normalized)
                            if (start >= 0) {
                                location = ParagraphLocator.createLocation(paragraph, start, start + normalized.length, paragraphText)
                                break
                            }
                            val noIndent = normalized.removePrefix("\u3000\u3000").removePrefix(" ").trim()
                            if (noIndent != normalized) {
                                val indentStart = paragraphText.indexOf(noIndent)
                                if (indentStart >= 0) {
                                    location = ParagraphLocator.createLocation(paragraph, indentStart, indentStart + noIndent.length, paragraphText)
                                    break
                                }
                            }
                            // prefixStart counts non-space characters, so it has to be turned back
                            // into positions in paragraphText before a location can be built.
                            val prefixStart = ParagraphLocator.removeSpaces(paragraphText).indexOf(prefix)
                            if (prefixStart >= 0) {
                                ParagraphLocator.removeSpaces(paragraphText)
                                val end = prefixStart + prefix.length
                                var actualEnd = -1
                                var actualStart = -1
                                var nonEmptyCount = 0
                                // Maps the match in the space-free text back to indices in the original paragraph.
                                for (i in 0 until paragraphText.length) {
                                    val char = paragraphText[i]
                                    // Whitespace and U+3000 are skipped, so this count lines up
                                    // with removeSpaces only if that function drops the same
                                    // characters.
                                    if (!char.isWhitespace() && char != '\u3000') {
                                        // For example, with the paragraph "a b c" and the prefix
                                        // "bc", prefixStart is 1 and end is 3. b is the non-space
                                        // character at count 1 and index 2, and c is at count 2
                                        // and index 4, which gives the range 2 to 5, or "b c".
                                        if (nonEmptyCount == prefixStart) actualStart = i
                                        if (nonEmptyCount == end - 1) {
                                            actualEnd = i + 1
                                            break
                                        }
                                        nonEmptyCount++
                                    }
                                }
                                // If a bound was not reached, it falls back to the edge of the
                                // paragraph.
                                if (actualStart < 0) actualStart = 0
                                if (actualEnd < 0) actualEnd = paragraphText.length
                                // A location is only built from a non-empty range; otherwise the
                                // search moves on to the next paragraph.
                                if (actualStart in 0..<actualEnd) {
                                    location = ParagraphLocator.createLocation(paragraph, actualStart, actualEnd, paragraphText)
                                    break
                                }
                            }
                        }
                    }
                }
                // The chapter id is written before the location, so both states change together
                // only when a match was found.
                if (location != null) {
                    (second as MutableState<String>).value = chapterId
                    (third as MutableState<ParagraphLocation?>).value = location
                } else {
                    Toast.makeText(context, "无法定位到段落，请重试", 0).show()
                }
                // The selection is hidden whether or not the text was located.
                selection.hide()
            }
            8 -> run {
                (first as CoroutineScope).launch(block = ImportJob(second as ImportRequest, fourth as Context, state, third as MutableState<*>))
            }
            9 -> run {
                // Kind 9: first holds the Ready state, and only its file is passed on to
                // ReadyActionJob.
                val payload = (first as Ready).file
                (second as CoroutineScope).launch(block = ReadyActionJob(third as BookStateController, payload, state, fourth as MutableState<*>))
            }
            else -> run {
                (first as CoroutineScope).launch(block = FallbackActionJob(second as Function1<*, *>, third as BookStateController, state, fourth as MutableState<*>))
            }
        }
    }
}
