package app.admin.ui2

import com.telvanix.reader.data.api.AdminCharacterDto

/**
 * toast holds one message; each later success or failure replaces it.
 */
data class CharacterAdminUiState(
    val characters: List<AdminCharacterDto>,
    val isLoading: Boolean,
    val error: String?,
    val toast: String?,
    val showEditor: Boolean,
    val editing: AdminCharacterDto?,
    val saving: Boolean,
)
