// Written for ListItemContent kind 1 and the character admin: one character (name, 主角 / 配角, hearts, summary) with edit and delete.
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telvanix.reader.data.api.AdminCharacterDto

@Composable
fun CharacterRow(character: AdminCharacterDto, onEdit: () -> Unit, onDelete: () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(character.name, fontWeight = FontWeight.SemiBold)
                Text((if (character.roleType == "main") "主角" else "配角") + "  ❤ ${character.heartCount}", style = MaterialTheme.typography.bodySmall)
                character.description?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
            TextButton(onClick = onEdit) { Text("编辑") }
            TextButton(onClick = onDelete, modifier = Modifier.testTag("character-delete-${character.name}")) { Text("删除") }
        }
    }
}
