/*
 * Loads a character's detail and then its first comment page, one after the other, and writes both
 * into the ui state in a single update.
 */
package app.reader.detail

import app.remote.BackendCalls
import kotlinx.coroutines.flow.update

internal suspend fun loadDetailCoroutine(viewModel: CharacterViewModel, characterId: String) {
    val detailResult = BackendCalls.getCharacterDetail(characterId)
    val commentResult = BackendCalls.getCharacterComments(characterId, page = 1)
    val detail = detailResult.getOrNull()
    val comments = commentResult.getOrNull()
    // Comments are optional: if only they fail, the list is empty and the total 0. A failed detail
    // keeps the old character and sets an error; loading ends either way.
    viewModel.uiState.update { s ->
        if (detail != null) {
            s.copy(
                character = detail,
                comments = comments?.comments ?: emptyList(),
                commentTotal = comments?.total ?: 0,
                isLoading = false,
            )
        } else {
            s.copy(isLoading = false, error = "角色加载失败，请稍后重试")
        }
    }
}
