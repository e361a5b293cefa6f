/*
 * Keeps the character detail state in one MutableStateFlow and starts each network action in
 * viewModelScope. Loading, hearting and tag voting hand this view model to top-level coroutines,
 * which update uiState directly. showError turns a failed Result into a toast string stored in
 * that same state.
 */
package app.reader.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.ApiException
import network.statusCode
import com.telvanix.reader.data.api.CharacterTagDto

class CharacterViewModel : ViewModel() {

    /**
     * Public and mutable so the top-level coroutines can update it; uiStateFlow is a read-only
     * view of the same flow.
     */
    @JvmField val uiState = MutableStateFlow(CharacterUiState())
    val uiStateFlow: StateFlow<CharacterUiState> = uiState.asStateFlow()

    fun loadCharacter(id: String) {
        // Returns early only when this id is already shown and no load is running. The initial
        // state has no character, so the first call always proceeds.
        if (uiState.value.character?.id == id && !uiState.value.isLoading) return
        // Sets loading and clears the old error before the coroutine starts, so the screen
        // switches to its loading state at once.
        uiState.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            loadDetailCoroutine(this@CharacterViewModel, id)
        }
    }

    /** The toast for a failed call (the form HeartCoroutine, VoteCoroutine and SubmitAction call). */
    fun showError(result: Result<*>, fallbackMsg: String) = showError(this, result, fallbackMsg)

    /** 比心 / 已比心 on the shown character. */
    fun toggleHeart() {
        // With no character loaded there is nothing to heart, so the call does nothing.
        val id = uiState.value.character?.id ?: return
        viewModelScope.launch { heartCoroutine(this@CharacterViewModel, id) }
    }

    /** A vote on one of the character's tags, then the character is fetched again. */
    fun onTagClick(tag: CharacterTagDto?) {
        if (tag == null) return
        val detail = uiState.value.character ?: return
        // detail is the state as read at click time, and it is passed along with the tag id.
        viewModelScope.launch { voteCoroutine(detail, this@CharacterViewModel, tag.id) }
    }

    companion object {
        private fun showError(viewModel: CharacterViewModel, result: Result<*>, fallbackMsg: String) {
            val exception = result.exceptionOrNull()
            // Example: fallbackMsg "投票" with status 500 gives "投票失败，请稍后重试". A 403 appends
            // fallbackMsg to the login prompt, and any non-ApiException gives the
            // backend-not-connected text.
            val errorMsg = when (exception) {
                is ApiException -> when (exception.statusCode) {
                    401 -> "登录已失效，请重新登录"
                    403 -> "请先登录后再$fallbackMsg"
                    else -> "${fallbackMsg}失败，请稍后重试"
                }
                else -> "${fallbackMsg}失败，后端未连接"
            }
            // Only toast changes, and the rest of the state is kept.
            viewModel.uiState.update { it.copy(toast = errorMsg) }
        }
    }
}
