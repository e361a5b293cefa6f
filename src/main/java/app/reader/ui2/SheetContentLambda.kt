/*
 * Renders one of three composable blocks, chosen by kind, that all share one MutableState and one
 * onAction callback. What the state must hold depends on kind: editable text for the editor, a
 * feed state for the header, and for the role row, whatever roleItems reads from it.
 */
package app.reader.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.reader.post.CommunityUiState as FeedTabState
import app.ui.components.SquareHeader
import app.ui.theme.ButtonCornerRadius
import app.ui.theme.TitleColor

class SheetContentLambda(
    val kind: Int,
    val onAction: (Any?) -> Unit,
    val state: MutableState<Any?>,
) {
    /**
     * This constructor fixes kind at 2, so it always builds the role row. Its argument order
     * differs from the primary constructor.
     */
    constructor(state: MutableState<Any?>, onAction: (Any?) -> Unit) : this(2, onAction, state)

    // kind 0: recommendation editor sheet, 1: square header item, 2: role picker item
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                Column(Modifier.fillMaxWidth().padding(20.dp).navigationBarsPadding()) {
                    Text(
                        "编辑推荐语",
                        color = TitleColor,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleLarge,
                    )
                    // This cast requires state to hold a String for kind 0; any other value throws
                    // ClassCastException during composition.
                    val value = state.value as String
                    Spacer(Modifier.height(16.dp))
                    // Each keystroke writes straight into the shared state, and that write
                    // recomposes the field with the new text.
                    OutlinedTextField(
                        value,
                        onValueChange = { state.value = it },
                        modifier = Modifier.fillMaxWidth().height(120.dp),
                        label = { Text("反馈内容") },
                    )
                    Spacer(Modifier.height(18.dp))
                    // Clicking hands the current text in state to onAction.
                    Button(
                        onClick = {
                            onAction(state.value)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(ButtonCornerRadius),
                    ) {}
                    Spacer(Modifier.height(12.dp))
                }
            }
            1 -> {
                // The header shows only when the feed state's feed equals "square"; for any other
                // feed this kind renders nothing.
                if ((state.value as FeedTabState).feed == "square") {
                    SquareHeader(onAction)
                    Spacer(Modifier.height(4.dp))
                }
            }
            else -> {
                Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                    Text("角色", style = MaterialTheme.typography.titleMedium)
                    Spacer(Modifier.height(10.dp))
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        // The shared state and the callback are passed unchanged to roleItems,
                        // which fills the lazy row.
                        roleItems(state, onAction)
                    }
                }
            }
        }
    }
}
