/*
 * Draws one settings card: a full-width Material3 Card holding a padded column with a header row
 * (a tinted 20dp icon and a semibold title), a smaller muted description line, and then the
 * caller's own content. That content runs inside the same column, so it shares the column's
 * padding and 8dp spacing. When content is null, only the header and the description are drawn.
 */
package app.reader.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Shared pieces of the settings page. */
object Composables {
    /** A settings card: icon and title, a description line, then the section's own content (if any). */
    @Composable
    fun SettingsSection(
        icon: ImageVector,
        title: String,
        description: String,
        content: (@Composable ColumnScope.() -> Unit)? = null,
    ) {
        Card(Modifier.fillMaxWidth()) {
            // spacedBy(8.dp) puts 8dp between every direct child, including each item the content
            // block emits into this column.
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // With no content description, accessibility services read only the title
                    // beside the icon.
                    Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
                    Spacer(Modifier.width(8.dp))
                    Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                }
                Text(description, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                // Passing this hands the ColumnScope to the caller, so its children can use Column
                // modifiers such as weight or align; a null block draws nothing extra.
                content?.invoke(this)
            }
        }
    }
}
