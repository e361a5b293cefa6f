// Own composable missing from the first commit: the reader's overlay bar (ReadingPanelContent 2): back, title, footer text.
package app.reader.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Draws a one-row bar with a back arrow that runs onNavigate, the title in the leftover width and
 * the footer text at its natural width on the right.
 */
@Composable
fun ReaderContentLayout(title: String, footerText: String, onNavigate: () -> Unit, modifier: Modifier?) {
    // A null modifier falls back to a plain Modifier, so full width and the 12dp end padding are
    // always added after the caller's modifier.
    Row((modifier ?: Modifier).fillMaxWidth().padding(end = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onNavigate) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
        Text(title, Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleMedium)
        Text(footerText, style = MaterialTheme.typography.bodySmall)
    }
}
