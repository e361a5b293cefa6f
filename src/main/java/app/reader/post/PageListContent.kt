/*
 * Renders one small Compose piece of the post pages, chosen by caseIndex, and casts source to the
 * type that piece needs; a mismatch throws ClassCastException during composition. selectedTab is
 * shared state whose value type also varies by case: a number for the tab row and a String for the
 * text field. Handlers are wrapped in remember so one instance survives recompositions.
 */
package app.reader.post

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reader.community.AnchorContent
import app.reader.dialog.DialogComposables
import app.reader.dialog.ScopedAction
import app.reader.editor.EditorComposables
import app.reader.SegmentAnchor
import app.reader.input.TabComposables
import app.reader.input.TextUpdate
import app.reader.tabs.SelectTabAction
import app.reader.ui.LabelContent
import kotlinx.coroutines.CoroutineScope

// caseIndex selects the slot; source holds a different object per case
// (state holder, tab titles, anchor, coroutine scope).
class PageListContent(
    private val source: Any,
    private val selectedTab: MutableState<*>,
    private val caseIndex: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (caseIndex) {
            // The icon button's handler is rebuilt only when the state holder changes, and it
            // pairs the holder with selectedTab.
            0 -> {
                val viewModel = source as CommunityStateHolder
                IconButton(
                    onClick = remember(viewModel) { StateHolderAction(viewModel, selectedTab, 1) },
                    content = CommunityComposables.stateHolderActionIcon,
                )
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val tabs = source as List<String>
                tabs.forEachIndexed { index, name ->
                    val selected = (selectedTab.value as Number).toInt() == index
                    Tab(
                        selected = selected,
                        onClick = remember(index) { SelectTabAction(index, selectedTab) },
                        text = LabelContent(name, 2),
                        icon = if (index == 0) TabComposables.firstTabIcon else null,
                    )
                }
            }
            // Shows an anchor card above a multi-line input whose text lives in selectedTab.
            2 -> Column {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = MaterialTheme.shapes.small,
                    tonalElevation = 1.dp,
                    content = AnchorContent(6, source as SegmentAnchor),
                )
                Spacer(modifier = Modifier.height(8.dp))
                OutlinedTextField(
                    value = selectedTab.value as String,
                    onValueChange = remember { TextUpdate(7, selectedTab) },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = EditorComposables.inputPlaceholder,
                    maxLines = 4,
                )
            }
            else -> {
                // Any other caseIndex, such as 3 or -1, renders the dialog button and needs source
                // to be a CoroutineScope.
                val scope = source as CoroutineScope
                TextButton(
                    onClick = remember(scope) { ScopedAction(scope, selectedTab, 1) },
                    content = DialogComposables.buttonContent,
                )
            }
        }
    }
}
