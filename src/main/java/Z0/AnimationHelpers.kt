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
    /** The plugin editor for [manifest]: the plaza's 创意工坊 editor on it ([onDone] when it is done). */
    @JvmStatic
    @Composable
    fun PluginEditor(manifest: PluginManifest, onDone: () -> Any?) {
        app.note.PluginEditor(manifest, onDone = { onDone() })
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
    // AdminDtoAction variant 3: a character of the character admin; a tap runs [onClick]; while [editing] (guess: the
    // flag) its three editable fields, 名称 / 角色类型 / 简介, go to [onSave] with 保存.
    @JvmStatic
    @Composable
    fun CharacterCard(character: com.telvanix.reader.data.api.AdminCharacterDto, editing: Boolean, onClick: () -> Any?, onSave: (Any?, Any?, Any?) -> Any?) {
        Column(Modifier.fillMaxWidth().clickable { onClick() }.padding(12.dp)) {
            Text(character.name, style = MaterialTheme.typography.bodyLarge)
            Text((if (character.roleType == "main") "主角" else "配角") + "  ❤ ${character.heartCount}", style = MaterialTheme.typography.bodySmall)
            if (editing) {
                val name = androidx.compose.runtime.remember(character) { androidx.compose.runtime.mutableStateOf(character.name) }
                val role = androidx.compose.runtime.remember(character) { androidx.compose.runtime.mutableStateOf(character.roleType ?: "support") }
                val detail = androidx.compose.runtime.remember(character) { androidx.compose.runtime.mutableStateOf(character.description ?: "") }
                androidx.compose.material3.OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = { Text("名称") })
                Row {
                    androidx.compose.material3.FilterChip(role.value == "main", { role.value = "main" }, { Text("主角") })
                    androidx.compose.material3.FilterChip(role.value != "main", { role.value = "support" }, { Text("配角") })
                }
                androidx.compose.material3.OutlinedTextField(detail.value, { detail.value = it }, Modifier.fillMaxWidth(), label = { Text("详情") })
                androidx.compose.material3.TextButton(onClick = { onSave(name.value, role.value, detail.value) }) { Text("保存") }
            }
        }
    }

    // AdminDtoAction variant 4: a counted entry, "[label] [count]", [selected] as a chip; a tap runs [onClick].
    @JvmStatic
    @Composable
    fun NumberBadge(count: Int?, label: String, selected: Boolean, onClick: () -> Any?) {
        androidx.compose.material3.FilterChip(selected, { onClick() }, { Text("$label ${count ?: 0}") })
    }
}
