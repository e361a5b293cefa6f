package app.reader.detail

import com.telvanix.reader.data.api.AdCreativeDto
import com.telvanix.reader.data.api.BookStatsResponse
import com.telvanix.reader.data.api.RatingResponse
import com.telvanix.reader.data.api.VoteBalance

import model.BookDetail

/**
 * UpdateSeenMarker reads only detail and does nothing while it is null; a missing chapterCount
 * counts as zero there.
 */
data class DetailUiState(
    val detail: BookDetail?,
    val isLoading: Boolean,
    val error: String?,
    val stats: BookStatsResponse?,
    val voteBalance: VoteBalance?,
    val rating: RatingResponse?,
    val comments: List<Any?>,
    val commentTotal: Int,
    val characters: List<Any?>,
    val ad: AdCreativeDto?,
    val toast: String?,
    val isDownloading: Boolean,
    val downloadDone: Int,
    val downloadTotal: Int,
)
