/*
 * Holds an immutable snapshot of a segment comment list: a loading flag, error text, comments,
 * chapter names, paging state and a pending toast. The static copy rebuilds a snapshot field by
 * field from an old state and new values.
 */
package app.reader

data class SegmentCommentListUiState(
    @JvmField val isLoading: Boolean,
    val error: String?,
    val comments: List<BackendSegmentComment>,
    val chapterNames: Map<String, String?>,
    @JvmField val hasMore: Boolean,
    @JvmField val nextCursor: Long?,
    @JvmField val toast: String?,
) {
    companion object {
        /** Kotlin's copy with a default mask, for the Java callers: bit i set keeps field i. */
        @JvmStatic
        fun copy(
            s: SegmentCommentListUiState, isLoading: Boolean, error: String?, comments: List<BackendSegmentComment>?,
            chapterNames: Map<String, String?>?, hasMore: Boolean, nextCursor: Long?, toast: String?, mask: Int,
        ): SegmentCommentListUiState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // With mask 126, only bit 0 is clear, so only isLoading changes. A clear bit 2 or 3
            // with a null argument throws NullPointerException at !!, and bits above 6 are
            // ignored.
            return SegmentCommentListUiState(
                if (keep(0)) s.isLoading else isLoading, if (keep(1)) s.error else error,
                if (keep(2)) s.comments else comments!!, if (keep(3)) s.chapterNames else chapterNames!!,
                if (keep(4)) s.hasMore else hasMore, if (keep(5)) s.nextCursor else nextCursor,
                if (keep(6)) s.toast else toast,
            )
        }
    }
}
