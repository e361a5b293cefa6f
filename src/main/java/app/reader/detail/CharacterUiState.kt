/*
 * Holds what the character detail screen shows: the loaded detail, the loading and error flags,
 * the comments with their total, a pending toast and the tag-creation input. It is immutable, and
 * Java callers change it through the masked copy.
 */
package app.reader.detail

import com.telvanix.reader.data.api.CharacterDetailResponse
import com.telvanix.reader.data.api.CommentItem

/**
 * The defaults describe the first frame, which is loading with nothing fetched yet.
 */
data class CharacterUiState(
    @JvmField val character: CharacterDetailResponse? = null,
    val isLoading: Boolean = true,
    val error: String? = null,
    val comments: List<CommentItem> = emptyList(),
    val commentTotal: Int = 0,
    @JvmField val toast: String? = null,
    val postingTag: Boolean = false,
    val newTagName: String = ""
) {
    companion object {
        /** Kotlin's copy with a default mask, for the Java callers: bit i set keeps field i. */
        @JvmStatic
        fun copy(
            s: CharacterUiState, character: CharacterDetailResponse?, isLoading: Boolean, error: String?,
            comments: List<CommentItem>?, commentTotal: Int, toast: String?, postingTag: Boolean, newTagName: String?,
            mask: Int,
        ): CharacterUiState {
            // Example: mask 0b11111101 (253) keeps every field except bit 1, so only isLoading
            // comes from the arguments.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // Bits follow constructor order, so a new field needs its own bit. With bit 3 or 7
            // clear, a null comments or newTagName throws at !!.
            return CharacterUiState(
                if (keep(0)) s.character else character, if (keep(1)) s.isLoading else isLoading,
                if (keep(2)) s.error else error, if (keep(3)) s.comments else comments!!,
                if (keep(4)) s.commentTotal else commentTotal, if (keep(5)) s.toast else toast,
                if (keep(6)) s.postingTag else postingTag, if (keep(7)) s.newTagName else newTagName!!,
            )
        }
    }
}
