/*
 * Holds the announcement admin screen's whole state as one immutable value, which the view model
 * replaces through copy. The companion's copy rebuilds it field by field from a bit mask, one bit
 * per field in declaration order.
 */
package app.admin.ui2

import com.telvanix.reader.data.api.AdminAnnouncementDto

/** The announcement-admin screen's state (ProfileViewModel). */
data class AdminUiState(
    val items: List<AdminAnnouncementDto>,
    val isLoading: Boolean,
    val errorMessage: String?,
    val toast: String?,
    val isEditing: Boolean,
    val selectedAnnouncement: AdminAnnouncementDto?,
    val saving: Boolean,
) {
    companion object {
        /** Java's copy with a mask: each set bit (1 shl field index) keeps that field of [s]. */
        @JvmStatic
        fun copy(
            s: AdminUiState, items: List<AdminAnnouncementDto>?, isLoading: Boolean, errorMessage: String?, toast: String?,
            isEditing: Boolean, selectedAnnouncement: AdminAnnouncementDto?, saving: Boolean, mask: Int,
        ): AdminUiState {
            // For example, mask 5 (binary 101) keeps items and errorMessage from s and takes every
            // other field from the arguments.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // When bit 0 is clear, items must be non-null, because it is unwrapped with !!.
            return AdminUiState(
                if (keep(0)) s.items else items!!,
                if (keep(1)) s.isLoading else isLoading,
                if (keep(2)) s.errorMessage else errorMessage,
                if (keep(3)) s.toast else toast,
                if (keep(4)) s.isEditing else isEditing,
                if (keep(5)) s.selectedAnnouncement else selectedAnnouncement,
                if (keep(6)) s.saving else saving,
            )
        }
    }
}
