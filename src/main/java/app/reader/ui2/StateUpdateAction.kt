// Own piece app.reader.ui2.StateUpdateAction (ItemContentLambda kind 1's status label, kind 2): opens the book's status
// picker by putting its slug into the state; the bookshelf route then shows BooklistStatusContent kind 1 in a dialog.
package app.reader.ui2

import androidx.compose.runtime.MutableState
import app.bookshelf.BookEntity

class StateUpdateAction(private val book: BookEntity, private val kind: Int, private val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = book.slug
    }
}
