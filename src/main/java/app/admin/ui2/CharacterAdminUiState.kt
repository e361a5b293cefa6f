/*
 * A single snapshot of the character admin screen: list, loading, error, toast and editor fields,
 * replaced as a whole through copy.
 */
package app.admin.ui2

import com.telvanix.reader.data.api.AdminCharacterDto

data class CharacterAdminUiState(
    val characters: List<AdminCharacterDto>,
    val isLoading: Boolean,
    val error: String?,
    val toast: String?,
    val showEditor: Boolean,
    val editing: AdminCharacterDto?,
    val saving: Boolean,
) {
    companion object {
        /** Java's copy with a mask: each set bit (1 shl field index) keeps that field of [s]. */
        @JvmStatic
        fun copy(
            s: CharacterAdminUiState, characters: List<AdminCharacterDto>?, isLoading: Boolean, error: String?, toast: String?,
            showEditor: Boolean, editing: AdminCharacterDto?, saving: Boolean, mask: Int,
        ): CharacterAdminUiState {
            // Example: mask 3 (bits 0 and 1) keeps characters and isLoading from s and takes the
            // other five fields from the arguments; with bit 0 clear, characters must be non-null,
            // or the !! throws.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return CharacterAdminUiState(
                if (keep(0)) s.characters else characters!!,
                if (keep(1)) s.isLoading else isLoading,
                if (keep(2)) s.error else error,
                if (keep(3)) s.toast else toast,
                if (keep(4)) s.showEditor else showEditor,
                if (keep(5)) s.editing else editing,
                if (keep(6)) s.saving else saving,
            )
        }
    }
}
