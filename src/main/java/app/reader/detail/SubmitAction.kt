/*
 * Handles two submits, adding a user tag and posting a comment. Both read the loaded character
 * from the view model's ui state and call the backend inside viewModelScope. They report through a
 * toast or showError, and the comment path also refreshes comment page 1.
 */
package app.reader.detail

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.input.AppHolder
import app.remote.BackendCalls
import app.settings.AppSettingsRepository
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// kind 0: draft holds the screen's ui state and the tag input is read from it;
// any other kind: draft holds the comment text, which is cleared afterwards.
class SubmitAction(
    private val viewModel: CharacterViewModel,
    private val draft: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val tagStr = (draft.value as CharacterUiState).newTagName
                // Without a loaded character nothing happens, not even a toast.
                val detail = viewModel.uiState.value.character ?: return
                val tag = tagStr.trim()
                // Length is checked after trimming: "  cat  " passes as 3 characters, while a
                // blank string or 13 characters shows a toast and sends no request.
                if (tag.isEmpty() || tag.length > 12) {
                    viewModel.uiState.update { s -> s.copy(toast = "标签需 1-12 个字") }
                } else {
                    viewModel.viewModelScope.launch {
                        // A failure yields null here and ends in the failure toast. Otherwise the
                        // returned detail replaces the current character, and the toast depends on
                        // whether its userTags include the trimmed tag.
                        val d = BackendCalls.addCharacterTags(detail.id, listOf(tag)).getOrNull()
                        if (d != null) {
                            viewModel.uiState.update { s ->
                                s.copy(
                                    character = d,
                                    toast = if (d.userTags.contains(tag)) "已添加「$tag」" else "标签已存在",
                                )
                            }
                        } else {
                            viewModel.uiState.update { s -> s.copy(toast = "添加失败") }
                        }
                    }
                }
            }
            else -> {
                val text = draft.value as String
                // Posting needs a loaded character and non-blank text; when either is missing, the
                // draft is still cleared below.
                val characterId = viewModel.uiState.value.character?.id
                if (characterId != null) {
                    val t = text.trim()
                    if (t.isNotEmpty()) {
                        viewModel.viewModelScope.launch {
                            val state = viewModel.uiState

                            // Settings are read again on each submission, so the guest and mute
                            // checks use the values current at send time.
                            val settings = AppSettingsRepository(AppHolder.app)

                            // Guest and muted users get a toast, and no request is sent.
                            if (settings.getUserName() == "guest") {
                                state.update { it.copy(toast = "请先登录后再评论") }
                                return@launch
                            }

                            if (settings.isMuted()) {
                                state.update { it.copy(toast = "您已被禁言，暂时无法评论") }
                                return@launch
                            }

                            val result = BackendCalls.postCharacterComment(characterId, settings.getUserName(), t)
                            if (result.isFailure) {
                                viewModel.showError(result, "评论")
                            } else {
                                // After a successful post the first comment page is fetched again;
                                // if that fetch fails, the list becomes empty and the total 0.
                                val r = BackendCalls.getCharacterComments(characterId, page = 1).getOrNull()
                                state.update { s ->
                                    s.copy(
                                        comments = r?.comments ?: emptyList(),
                                        commentTotal = r?.total ?: 0,
                                        toast = "评论已发布",
                                    )
                                }
                            }
                        }
                    }
                }
                // Clearing runs at once, before the launched post finishes, because the trimmed
                // text is already held in t.
                draft.value = ""
            }
        }
    }
}
