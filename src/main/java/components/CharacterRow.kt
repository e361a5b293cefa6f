// Written for ListItemContent kind 1 and the character admin (components.CharacterRow): the row is AdminPanelContent's AdminCharacterCard.
package components

import androidx.compose.runtime.Composable
import app.admin.ui.AdminCharacterCard
import com.telvanix.reader.data.api.AdminCharacterDto

@Composable
fun CharacterRow(character: AdminCharacterDto, onEdit: () -> Unit, onDelete: () -> Unit) = AdminCharacterCard(character, onEdit, onDelete)
