/*
 * Binds a character and an action code so a menu item can run it with no arguments. The editor
 * path is a direct state update, and the delete path is a coroutine in the view model's scope.
 */
package app.admin.ui2

import androidx.lifecycle.viewModelScope
import com.telvanix.reader.data.api.AdminCharacterDto
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// action 为 0 时打开编辑器，否则删除该角色。
class CharacterMenuAction(
    private val viewModel: CharacterAdminViewModel,
    private val character: AdminCharacterDto,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> viewModel.uiState.update {
                it.copy(showEditor = true, editing = character)
            }
            else -> viewModel.viewModelScope.launch {
                DeleteCharacterJob(character, viewModel)
            }
        }
    }
}
