/*
 * Holds one immutable snapshot of the book detail screen: the loaded book or null, loading and
 * error state, stats, vote balance, rating, comments with their total, characters, an ad, a
 * pending toast text, and download progress as done and total counts. The companion copy rebuilds
 * it field by field for callers that pass a keep mask.
 */
package app.reader.detail

import com.telvanix.reader.data.api.AdCreativeDto
import com.telvanix.reader.data.api.BookStatsResponse
import com.telvanix.reader.data.api.CharacterDto
import com.telvanix.reader.data.api.CommentItem
import com.telvanix.reader.data.api.RatingResponse
import com.telvanix.reader.data.api.VoteBalance

import model.BookDetail

data class DetailUiState(
    @JvmField val detail: BookDetail?,
    val isLoading: Boolean,
    val error: String?,
    val stats: BookStatsResponse?,
    val voteBalance: VoteBalance?,
    val rating: RatingResponse?,
    val comments: List<CommentItem>,
    val commentTotal: Int,
    val characters: List<CharacterDto>,
    val ad: AdCreativeDto?,
    @JvmField val toast: String?,
    @JvmField val isDownloading: Boolean,
    val downloadDone: Int,
    val downloadTotal: Int,
) {
    companion object {
        /** Kotlin's copy with a default mask, for the Java callers: bit i set keeps field i. */
        @JvmStatic
        fun copy(
            s: DetailUiState, detail: BookDetail?, isLoading: Boolean, error: String?, stats: BookStatsResponse?,
            voteBalance: VoteBalance?, rating: RatingResponse?, comments: List<CommentItem>?, commentTotal: Int,
            characters: List<CharacterDto>?, ad: AdCreativeDto?, toast: String?, isDownloading: Boolean,
            downloadDone: Int, downloadTotal: Int, mask: Int,
        ): DetailUiState {
            // Bits 0 to 13 map to the fields in declaration order, and higher bits are ignored.
            // Example: mask 16381 sets every bit but 1, so only isLoading comes from the
            // arguments.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // comments and characters are forced with !!, so a null there throws unless bit 6 or
            // bit 8 keeps the old list.
            return DetailUiState(
                if (keep(0)) s.detail else detail, if (keep(1)) s.isLoading else isLoading,
                if (keep(2)) s.error else error, if (keep(3)) s.stats else stats,
                if (keep(4)) s.voteBalance else voteBalance, if (keep(5)) s.rating else rating,
                if (keep(6)) s.comments else comments!!, if (keep(7)) s.commentTotal else commentTotal,
                if (keep(8)) s.characters else characters!!, if (keep(9)) s.ad else ad,
                if (keep(10)) s.toast else toast, if (keep(11)) s.isDownloading else isDownloading,
                if (keep(12)) s.downloadDone else downloadDone, if (keep(13)) s.downloadTotal else downloadTotal,
            )
        }
    }
}
