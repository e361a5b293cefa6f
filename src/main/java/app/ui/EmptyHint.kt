/*
 * Shows a single line of hint text for an empty list, centred across the full width in the theme's
 * muted on-surface-variant colour.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A centred secondary text for an empty list. */
@Composable
fun EmptyHint(text: String) {
    // fillMaxWidth lets TextAlign.Center centre the text across the row; a wrap-content Text would
    // have no spare width to centre in.
    Text(
        text,
        Modifier.fillMaxWidth().padding(vertical = 24.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
    )
}
