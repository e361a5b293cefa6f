package app.cache

import android.util.Base64
import app.input.AppHolder
import com.telvanix.reader.data.api.LeaderboardResponse
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/** A single cached leaderboard response, with the time it was stored. */
@Serializable
data class LeaderboardEntry2(
    val savedAt: Long,
    val response: LeaderboardResponse,
)

/** Locates the per-key leaderboard cache files under the app's files directory. */
object LeaderboardCache {
    /** The cache sub-directory under [AppHolder.app]'s files root; set by [ensureDirectory]. */
    private lateinit var dir: File

    /** Json instance used for the cache entries, created on first use. */
    val json by lazy { Json { ignoreUnknownKeys = true } }

    /** Tracks whether the cache directory has been set up. */
    private val initialized = AtomicBoolean(false)

    /** Resolves the cache directory and creates it if it does not exist yet. */
    fun ensureDirectory() {
        // Once setup is done, callers return here without taking the lock.
        if (initialized.get()) return
        synchronized(this) {
            if (!initialized.get()) {
                dir = File(AppHolder.app.filesDir, "leaderboard_cache")
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                // Set only after dir is assigned, so any thread that sees true on the fast path
                // also sees dir.
                initialized.set(true)
            }
        }
    }

    /**
     * Compute the cache file for a given [cacheKey].
     *
     * The key is encoded as URL-safe Base64 without line wraps to produce a safe
     * filesystem filename. [ensureDirectory] must have been called first.
     */
    fun fileFor(cacheKey: String): File {
        // URL_SAFE swaps '/' and '+' for filename-safe characters and NO_WRAP keeps newlines out;
        // for example "ab" encodes to "YWI=", giving "YWI=.json".
        val encoded = Base64.encodeToString(
            cacheKey.toByteArray(Charsets.UTF_8),
            Base64.URL_SAFE or Base64.NO_WRAP,
        )
        // Calling this before ensureDirectory throws, since the lateinit dir is still unassigned.
        return File(dir, "$encoded.json")
    }
}
