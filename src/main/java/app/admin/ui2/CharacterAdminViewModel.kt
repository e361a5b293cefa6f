/*
 * Keeps the character admin state in a state flow and starts the coroutine jobs that change it.
 * selectBook records bookId, marks loading and launches LoadCharactersJob; the delete and save
 * jobs write toasts into uiState and reload through selectBook.
 */
package app.admin.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.ApiException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CharacterAdminViewModel : ViewModel() {
    @JvmField val uiState = P2.I_2.c(
        value = CharacterAdminUiState(characters = emptyList(), isLoading = false, error = null, toast = null, showEditor = false, editing = null, saving = false)
    )
    val state = uiState.asStateFlow()
    /**
     * This stays empty until the first selectBook, and DeleteCharacterJob reloads this id after a
     * delete.
     */
    var bookId: String = ""
        private set

    // 选中书籍 / 刷新列表 / 关闭编辑器。
    fun selectBook(bookId: String) {
        this.bookId = bookId
        uiState.update {
            // A previous failure's message is cleared while the new load runs, and the old
            // characters stay until the job replaces them.
            it.copy(isLoading = true, error = null)
        }
        viewModelScope.launch { LoadCharactersJob(bookId, this@CharacterAdminViewModel) }
    }

    fun closeEditor() {
        uiState.update {
            it.copy(showEditor = false, editing = null)
        }
    }

    companion object {
        // 根据 HTTP 状态码生成失败提示。
        fun reportFailure(viewModel: CharacterAdminViewModel, result: Result<*>, action: String) {
            // Example: code 401 gives the re-login message and 500 gives the retry message naming
            // action; a failure that is not an ApiException gives the not-connected message.
            val msg = (result.exceptionOrNull() as? ApiException)
                ?.let { e -> when (e.code) {
                    401 -> "登录已失效，请重新登录"
                    403 -> "无权限（请用管理员账号登录）"
                    else -> "${action}失败，请稍后重试"
                } }
                ?: "${action}失败，后端未连接"
            viewModel.uiState.update {
                it.copy(toast = msg)
            }
        }
    }

    // AdminPanelContent's characters panel (AdminViewModel): its actions on this view model's state and jobs.
    fun clearError() = uiState.update { it.copy(error = null) }
    fun loadCharacters(bookId: String) = selectBook(bookId)
    fun clearCharacters() = uiState.update { it.copy(characters = emptyList()) }
    fun startCreate() = uiState.update { it.copy(showEditor = true, editing = null) }
    /**
     * Action code 0 opens the editor on this character, and 1 launches a delete.
     */
    fun startEdit(character: com.telvanix.reader.data.api.AdminCharacterDto) = CharacterMenuAction(this, character, 0).invoke()
    fun delete(character: com.telvanix.reader.data.api.AdminCharacterDto) = CharacterMenuAction(this, character, 1).invoke()
}
