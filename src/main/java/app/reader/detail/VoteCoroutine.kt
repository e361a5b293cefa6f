/*
 * Toggles the character's tag vote and, on success, reloads the character detail into the ui
 * state.
 */
package app.reader.detail

import androidx.lifecycle.viewModelScope
import app.remote.BackendCalls
import com.telvanix.reader.data.api.CharacterDetailResponse
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun voteCoroutine(
    detail: CharacterDetailResponse,
    viewModel: CharacterViewModel,
    characterId: String,
) {
    val result = BackendCalls.toggleTagVote(characterId)
    if (result.isFailure) {
        viewModel.showError(result, "投票")
    } else {
        // The reload is launched separately, so this function returns before it finishes; a failed
        // reload leaves the state unchanged.
        viewModel.viewModelScope.launch {
            val r = BackendCalls.getCharacterDetail(detail.id).getOrNull() ?: return@launch
            viewModel.uiState.update { it.copy(character = r) }
        }
    }
}
