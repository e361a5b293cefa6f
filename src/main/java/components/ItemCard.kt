// Written for ListItemContent kind 4: a plugin card (name, description, author and version, status label) with tap and long tap.
package components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * combinedClickable needs the ExperimentalFoundationApi opt-in. It reports a tap and a long tap to
 * separate callbacks.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ItemCard(
    name: String,
    description: String,
    author: String,
    version: Int,
    status: String,
    note: String?,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    // The whole row is one click target. padding comes after combinedClickable, so the padded
    // space is inside the touch and ripple area.
    Row(
        Modifier.fillMaxWidth().combinedClickable(onClick = onClick, onLongClick = onLongClick).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this column the width left after the status label, so long text wraps
        // instead of pushing the status off the row.
        Column(Modifier.weight(1f)) {
            Text(name, style = MaterialTheme.typography.bodyLarge)
            Text(description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.outline)
            // Author and version share one line: author A with version 3 renders as "A · v3".
            Text("$author · v$version", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.outline)
            // Guess: an optional extra line (ListItemContent passes none).
            note?.let { Text(it, style = MaterialTheme.typography.labelSmall) }
        }
        // The status keeps its natural width at the end of the row and is centred vertically
        // against the text column.
        Text(status, color = MaterialTheme.colorScheme.outline)
    }
}
