// Own piece app.reader.ui2.SummaryActionClick (BooklistStatusContent kind 0, the booklist summary's action button, labelled
// BooklistSingletons.actionButtonContent 删除): a guess from its arguments and the booklists route's delete confirmation:
// closes the dialog (the state goes to null) and deletes the booklist, reloading the list on success.
package app.reader.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.reader.booklist.BooklistMenuHost
import com.telvanix.reader.data.api.BooklistSummary
import kotlinx.coroutines.launch

class SummaryActionClick(
    private val summary: BooklistSummary,
    private val viewModel: BooklistViewModel2,
    private val state: MutableState<*>,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = null
        val host = BooklistMenuHost(context, { viewModel.loadBooklists() })
        viewModel.viewModelScope.launch { DeleteBooklistAction(summary.id, host)(this) }
    }
}
