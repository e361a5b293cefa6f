/*
 * Builds a one-argument callback whose behavior depends on the kind code set by the constructor
 * that was used. Kind 0 treats its argument as text and launches SubmitTextTask in the view
 * model's scope. Kind 1 casts its argument to a list scope and adds one entry per booklist in the
 * current state, plus a trailing entry while more are loading. The remaining kind clears a flag
 * and launches a comment submission. The untyped first, second and third fields are cast back in
 * invoke to the types the matching constructor took, so a mismatched value throws
 * ClassCastException.
 */
package app.reader.ui2

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.reader.comment.SubmitCommentTask
import app.reader.core.ItemKeyFunction
import app.reader.lazy.ItemKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import t.u0

class BooklistCallbacks : (Any?) -> Any? {
    val kind: Int
    val state: N.e0_2
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(state: N.e0_2, onOpen: Function1<*, *>, dialogState: N.e0_2, targetState: N.e0_2) {
        kind = 1
        this.state = state
        first = onOpen
        second = dialogState
        third = targetState
    }

    constructor(scope: CoroutineScope, state: N.e0_2, booklistId: String, context: Context) {
        kind = 2
        first = scope
        this.state = state
        second = booklistId
        third = context
    }

    constructor(viewModel: BooklistViewModel, booklistId: String, state: N.e0_2, context: Context) {
        kind = 0
        first = viewModel
        second = booklistId
        this.state = state
        third = context
    }

    override fun invoke(p1: Any?): Any? {
        // Any kind other than 0 or 1 falls through to the comment branch. The constructors only
        // ever set 0, 1 or 2.
        when (kind) {
            0 -> {
                val text = p1 as String
                val state = this.state
                val context = third as Context
                val callback = BooklistResultHandler(state, context, 2)
                val viewModel = first as BooklistViewModel
                val booklistId = second as String
                viewModel.viewModelScope.launch(block = SubmitTextTask(booklistId, text, callback, null))
                return Unit
            }
            1 -> {
                val listScope = p1 as t.h_2
                val state = this.state
                // The list is read once here, so the size, the key, the content type and the item
                // content are all built from the same list object. isLoadingMore is read from
                // state.value again below.
                val items = (state.value as BooklistsUiState).booklists
                val keyFunction = ItemKeyFunction(29)
                val size = items.size
                val itemKey = ItemKey(keyFunction, 29, items)
                val contentType = ListContentType(2, items)
                val dialogState = second as N.e0_2
                val targetState = third as N.e0_2
                val onOpen = first as Function1<*, *>
                val itemContent = BooklistItemContent(items, onOpen, state, dialogState, targetState)
                listScope.u0(size, itemKey, contentType, V.a_2(-632812321, itemContent, true))
                // Trailing item while more entries are loading
                if ((state.value as BooklistsUiState).isLoadingMore) {
                    listScope.item(content = BooklistSingletons.loadingItem)
                }
                return Unit
            }
            else -> {
                val text = p1 as String
                // The flag is set to false before launch is called, so it already reads false
                // while the submission runs.
                this.state.value = false
                val booklistId = second as String
                val context = third as Context
                val task = SubmitCommentTask(booklistId, text, context, null)
                (first as CoroutineScope).launch(block = task)
                return Unit
            }
        }
    }
}
