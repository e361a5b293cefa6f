/*
 * Saves a character and sets the saving flag around the call. On success it closes the editor with
 * a toast and reloads that book; on failure it clears saving and reports the failure as a toast.
 */
package app.admin.ui2

import app.remote.BackendCalls
import kotlinx.coroutines.flow.update

internal suspend fun SaveCharacterJob(
    viewModel: CharacterAdminViewModel,
    bookId: String,
    name: String,
    role: String,
    summary: String?,
    detail: String?,
) {
    viewModel.uiState.update {
        it.copy(saving = true)
    }
    // 空白的简介 / 详情按未填写处理
    val img = summary
        ?.takeIf { !it.isBlank() }
    val av = detail
        ?.takeIf { !it.isBlank() }
    val d = BackendCalls.adminUpsertCharacter(
        bookId, name,
        name,
        role,
        listOfNotNull(img, av).joinToString("\n\n").ifEmpty { null },
        null,
    )
    if (d.isSuccess) {
        viewModel.uiState.update {
            it.copy(
                toast = "已保存",
                showEditor = false,
                editing = null,
                saving = false,
            )
        }
        viewModel.selectBook(bookId)
        return
    }
    viewModel.uiState.update {
        it.copy(saving = false)
    }
    CharacterAdminViewModel.reportFailure(viewModel, d, "保存角色")
}
