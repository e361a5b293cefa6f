package app.reader.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.remote.ApiException

class CharacterViewModel : ViewModel() {

    private val uiState = MutableStateFlow(CharacterUiState())
    val uiStateFlow: StateFlow<CharacterUiState> = uiState.asStateFlow()

    fun loadCharacter(id: String) {
        // Skips reloading only when this id is already shown and no load is running; a state still
        // marked loading always reloads.
        if (uiState.value.character?.id == id && !uiState.value.isLoading) return
        // Loading is set and the old error cleared before the coroutine starts, so the UI reacts
        // at once.
        uiState.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            LoadDetailCoroutine(this@CharacterViewModel, id)
        }
    }

    companion object {
        /**
         * Turns a failed result into a toast: 401 and 403 get login messages, other API errors a
         * retry message, and anything else a backend message.
         */
        private fun showError(viewModel: CharacterViewModel, result: Result<*>, fallbackMsg: String) {
            val exception = result.exceptionOrNull()
            val errorMsg = when (exception) {
                is ApiException -> when (exception.code) {
                    401 -> "登录已失效，请重新登录"
                    403 -> "请先登录后再$fallbackMsg"
                    else -> "${fallbackMsg}失败，请稍后重试"
                }
                else -> "${fallbackMsg}失败，后端未连接"
            }
            // Only the toast changes; error and isLoading keep their values.
            viewModel.uiState.update { it.copy(toast = errorMsg) }
        }
    }
}
