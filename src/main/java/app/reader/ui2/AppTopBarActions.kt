/*
 * Shows top-bar icon buttons that only raise flags, since nothing here ever sets a state back to
 * false: compact mode offers edit and delete buttons for the first two states, otherwise a single
 * share button sets the third.
 */
package app.reader.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun AppTopBarActions(
    compact: Boolean,
    primaryAction: MutableState<Boolean>,
    secondaryAction: MutableState<Boolean>,
    tertiaryAction: MutableState<Boolean>
) {
    // Only one branch runs, so tertiaryAction cannot be raised while compact is true, and the
    // other two cannot be raised while it is false.
    if (compact) {
        IconButton(onClick = { primaryAction.value = true }) {
            Icon(Icons.Default.Edit, contentDescription = null)
        }
        IconButton(onClick = { secondaryAction.value = true }) {
            Icon(Icons.Default.Delete, contentDescription = null)
        }
    } else {
        IconButton(onClick = { tertiaryAction.value = true }) {
            Icon(Icons.Default.Share, contentDescription = null)
        }
    }
}
