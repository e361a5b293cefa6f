/*
 * Deletes one character; on success it shows a toast and reloads the book last given to
 * selectBook, otherwise reportFailure sets a toast based on the status.
 */
package app.admin.ui2

import app.remote.BackendCalls
import com.telvanix.reader.data.api.AdminCharacterDto
import kotlinx.coroutines.flow.update

internal suspend fun DeleteCharacterJob(
    character: AdminCharacterDto,
    viewModel: CharacterAdminViewModel,
) {
    val d = BackendCalls.adminDeleteCharacter(character.id)
    if (d.isSuccess) {
        viewModel.uiState.update {
            it.copy(toast = "已删除")
        }
        viewModel.selectBook(viewModel.bookId)
    } else {
        CharacterAdminViewModel.reportFailure(viewModel, d, "删除角色")
    }
}
