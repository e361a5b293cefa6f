package app.reader.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * What the booklist save/share/report/collect actions need from their screen: a context for toasts,
 * the flag they set and (SaveSettingsLambda) the state of the booklist being edited, cleared on save.
 */
class ReaderStateHolder(
    val context: Context,
    val flag: MutableState<Boolean>,
    val state: MutableState<Any?> = mutableStateOf(null),
)

/** The context RemoveItemAction shows its failure toast in. */
class ItemListHost(val context: Context)

/** Creates a booklist from the plaza dialog, hands the result to onResult, then reloads the plaza. */
internal suspend fun createBooklistAction(
    title: String,
    coverSeriesId: String?,
    coverCharacterId: String?,
    onResult: (Any?) -> Unit,
    viewModel: BooklistViewModel2,
) {
    val result = app.booklist.BooklistApi.createTag(title, coverSeriesId, coverCharacterId)
    onResult(result)
    if (result.isSuccess) viewModel.loadBooklists()
}
