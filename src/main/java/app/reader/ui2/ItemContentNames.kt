// The first commit's other names of classes that exist: BooklistSummaryAction / BooklistSummaryStateAction (ItemContentLambda
// kind 0) = SummaryClickAction / SummaryStateAction (same arguments), ListContentType (BooklistCallbacks, BooklistListeners)
// = ListIndexFunction, BooklistItemContent (BooklistCallbacks kind 1) = ItemContentLambda's kind-0 constructor, AddBookTask
// (BooklistListeners kind 0; its last argument is the compiled lambda's continuation slot) = AddBookToShelf.
package app.reader.ui2

import androidx.compose.runtime.MutableState
import com.telvanix.reader.data.api.BooklistSummary

@Suppress("FunctionName", "UNCHECKED_CAST")
fun BooklistSummaryAction(onClick: Function1<*, *>, summary: BooklistSummary, kind: Int) =
    SummaryClickAction({ (onClick as (Any?) -> Any?)(it) }, summary, kind)

@Suppress("FunctionName")
fun BooklistSummaryStateAction(summary: BooklistSummary, state: MutableState<*>, kind: Int) = SummaryStateAction(summary, state, kind)

@Suppress("FunctionName")
internal fun ListContentType(id: Int, list: List<Any?>) = ListIndexFunction(id, list)

@Suppress("FunctionName")
fun BooklistItemContent(list: List<*>, onClick: Function1<*, *>, uiState: MutableState<*>, first: MutableState<*>, second: MutableState<*>) =
    ItemContentLambda(list, onClick, uiState, first, second)

@Suppress("FunctionName", "UNCHECKED_CAST")
fun AddBookTask(listId: String, slug: String, book: app.dto.BookDto, viewModel: BooklistViewModel, context: android.content.Context,
                state: MutableState<*>, continuation: Any?) = AddBookToShelf(listId, slug, book, viewModel, context, state as MutableState<Boolean>)
