/*
 * Loads a leaderboard by showing the disk-cached copy first and then replacing it with a fresh
 * network result, which is written back to the cache. Call load from a coroutine; it reports
 * results only through the two supplied states.
 */
package app.admin.ui

import androidx.compose.runtime.MutableState
import android.util.Log
import app.cache.LeaderboardCache
import app.cache.LeaderboardEntry2
import app.remote.BackendCalls
import com.telvanix.reader.data.api.LeaderboardEntry
import com.telvanix.reader.data.api.LeaderboardResponse

class LeaderboardCacheLoader(
    private val entriesState: MutableState<List<LeaderboardEntry>?>,
    private val loadingState: MutableState<Boolean>,
    private val cacheKey: String,
) {
    suspend fun load() {
        val cached = readFromDisk()
        if (cached != null) {
            entriesState.value = cached.entries
            loadingState.value = false
        } else {
            // The loading flag is raised only when there is nothing cached to show.
            loadingState.value = true
        }

        val fresh = BackendCalls.getLeaderboard(cacheKey)
            .getOrNull()?.entries
        // A failed call or null entries leaves whatever cached entries were already published.
        if (fresh == null) {
            if (cached == null) {
                loadingState.value = false
            }
            return
        }
        entriesState.value = fresh
        writeToDisk(LeaderboardResponse(board = cacheKey, entries = fresh))
        loadingState.value = false
    }

    private fun readFromDisk(): LeaderboardResponse? {
        LeaderboardCache.ensureDirectory()
        val file = LeaderboardCache.fileFor(cacheKey)
        if (!file.exists()) return null
        return try {
            LeaderboardCache.json.decodeFromString(
                LeaderboardEntry2.serializer(),
                file.readText(),
            ).response
        } catch (error: Exception) {
            Log.w("LeaderboardCache", "read failed: $cacheKey", error)
            // A missing file or one that fails to parse counts as no cache, so a corrupt file
            // never stops the network load.
            null
        }
    }

    private fun writeToDisk(response: LeaderboardResponse) {
        LeaderboardCache.ensureDirectory()
        try {
            LeaderboardCache.fileFor(cacheKey).writeText(
                LeaderboardCache.json.encodeToString(
                    LeaderboardEntry2.serializer(),
                    LeaderboardEntry2(savedAt = System.currentTimeMillis(), response = response),
                ),
            )
        } catch (error: Exception) {
            // Write errors are logged and dropped; the fresh entries are already in state.
            Log.w("LeaderboardCache", "write failed: $cacheKey", error)
        }
    }
}
