// Own plugin composables the first commit's app.note.ComposeWrapper calls as Z0.AnimationHelpers (id 0: PluginEditor, else PluginCard).
package Z0

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import app.plugin.PluginManifest

object AnimationHelpers {
    /** The plugin editor for [manifest]: the plaza's 创意工坊 editor under the plugin's name ([onDone] when it is done). */
    @JvmStatic
    @Composable
    fun PluginEditor(manifest: PluginManifest, onDone: () -> Any?) {
        Column {
            Text(manifest.name, style = MaterialTheme.typography.bodyLarge)
            app.note.PluginEditor(onDone = { onDone() })
        }
    }

    /** A plugin's card: icon, name and description, as the plaza's rows; a tap runs [onClick]. */
    @JvmStatic
    @Composable
    fun PluginCard(manifest: PluginManifest, onClick: () -> Any?) {
        Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(manifest.icon, style = MaterialTheme.typography.titleLarge)
            Column(Modifier.weight(1f)) {
                Text(manifest.name, style = MaterialTheme.typography.bodyLarge)
                Text(manifest.description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.outline)
            }
        }
    }
}
