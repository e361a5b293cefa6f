/*
 * Holds reading stats screen state: the loaded stats, a loading flag and an error message.
 */
package app.profile

import com.telvanix.reader.data.api.ReadingStats

data class ReadingStatsUiState(
    val stats: ReadingStats?,
    val isLoading: Boolean,
    val error: String?,
)
