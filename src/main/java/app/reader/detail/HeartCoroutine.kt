package app.reader.detail

import app.remote.BackendCalls
import kotlinx.coroutines.flow.update

internal suspend fun heartCoroutine(viewModel: CharacterViewModel, characterId: String) {
    val result = BackendCalls.toggleHeart(characterId)
    if (result.isFailure) {
        viewModel.showError(result, "比心")
    } else {
        val r = result.getOrNull()
        // A null character stays null; otherwise a missing response keeps the old count and sets
        // myHeart to false.
        viewModel.uiState.update { s ->
            s.copy(
                character = s.character?.copy(
                    heartCount = r?.heartCount ?: s.character!!.heartCount,
                    myHeart = r?.hearted ?: false,
                  ),
              )
          }
      }
}
