package app.reader.detail

import com.telvanix.reader.data.api.CharacterDetailResponse

/**
 * isLoading starts true, so a new state counts as loading until a load ends.
 */
data class CharacterUiState(
    val character: CharacterDetailResponse? = null,
    val isLoading: Boolean = true,
    val error: String? = null,
    val comments: List<Any> = emptyList(),
    val commentTotal: Int = 0,
    val toast: String? = null,
    val postingTag: Boolean = false,
    val newTagName: String = ""
)
