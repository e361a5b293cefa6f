/*
 * Fetches one book's characters and ends loading either way. On success it replaces the list,
 * empty if there is no body; on failure it keeps the old list and sets an error.
 */
package app.admin.ui2

import app.remote.BackendCalls
import kotlinx.coroutines.flow.update

internal suspend fun LoadCharactersJob(
    bookId: String,
    viewModel: CharacterAdminViewModel,
) {
    val d = BackendCalls.adminListCharacters(bookId)
    if (d.isSuccess) {
        val c = d.getOrNull()
            ?.characters
            ?: emptyList()
        viewModel.uiState.update {
            it.copy(characters = c, isLoading = false)
        }
        return
    }
    viewModel.uiState.update {
        it.copy(isLoading = false, error = "角色加载失败")
    }
}
