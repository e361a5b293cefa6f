// Own class missing from the first commit: BooklistRequest (ActionCallbackLambda kind 0), the delete request of the booklist the confirm dialog held.
package app.reader.ui2

import app.reader.booklist.BooklistMenuHost
import kotlinx.coroutines.CoroutineScope

/** Deletes booklist [id] through DeleteBooklistAction; once gone, runs [onDone] and reloads [viewModel]'s lists (guess). */
class BooklistRequest(
    val id: String,
    val onDone: ContextCallback,
    val viewModel: ThemeValueFamily,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        DeleteBooklistAction(id, BooklistMenuHost(onDone.context, { onDone(); viewModel.loadBooklists() }))(scope)
}
