// Own pieces missing from the first commit: reader.PlazaViewModel, ReaderCallback and ReaderSheets.sheetContent (ComposeSectionLambda kind 2, a reader sheet).
package reader

import app.ui.content.drawWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel

/** The view model the sheet's item callback is handed; nothing calls a member of it. */
class PlazaViewModel : ViewModel()

/** Kind 1: the picked item goes into the sheet's target state (guess). */
class ReaderCallback(
    @Suppress("unused") private val viewModel: PlazaViewModel,
    private val target: MutableState<*>,
    @Suppress("unused") private val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?): Any? {
        (target as MutableState<Any?>).value = item
        return Unit
    }
}

object ReaderSheets {
    /** Called with an explicit composer: the selected label, the items (clickable while [enabled]) and a close button. */
    fun sheetContent(
        selected: String, onSelect: (Any?) -> Any?, items: List<*>, enabled: Boolean,
        onItem: (Any?) -> Any?, onDismiss: () -> Any?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        drawWith(composer) { SheetBody(selected, onSelect, items, enabled, onItem, onDismiss) }
    }
}

@Composable
private fun SheetBody(
    selected: String, onSelect: (Any?) -> Any?, items: List<*>, enabled: Boolean,
    onItem: (Any?) -> Any?, onDismiss: () -> Any?,
) {
    Column(Modifier.padding(16.dp)) {
        Text(selected)
        items.forEach { item ->
            Text(item.toString(), Modifier.clickable(enabled) { onSelect(item.toString()); onItem(item) }.padding(vertical = 8.dp))
        }
        TextButton(onClick = { onDismiss() }) { Text("关闭") }
    }
}
