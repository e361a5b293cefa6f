/*
 * Keeps the per-book update flags in memory, loading them once from book_update.json in the app's
 * files directory and writing the whole object back on save. hasUpdate loads on demand, and a
 * missing slug reads as false.
 */
package app.bookshelf

import app.input.AppHolder
import com.telvanix.reader.data.bookshelf.UpdateStoreData
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.serialization.json.Json

object UpdateStore {
    private lateinit var file: File

    /**
     * Unknown keys in the stored JSON are skipped rather than failing the whole load.
     */
    private val json: Json = Json { ignoreUnknownKeys = true }

    private val loaded = AtomicBoolean(false)

    var data: UpdateStoreData = UpdateStoreData()

    fun save() {
        // Calling save before ensureLoaded hits the uninitialized file, and the catch drops the
        // write silently.
        try {
            file.writeText(json.encodeToString(UpdateStoreData.serializer(), data))
        } catch (_: Exception) {
        }
    }

    fun ensureLoaded() {
        if (loaded.get()) return
        synchronized(this) {
            if (loaded.get()) return
            val fileDir = AppHolder.app.filesDir
            file = File(fileDir, "book_update.json")
            data = if (file.exists()) {
                try {
                    json.decodeFromString(UpdateStoreData.serializer(), file.readText())
                } catch (_: Exception) {
                    UpdateStoreData()
                }
            } else {
                UpdateStoreData()
            }
            loaded.set(true)
        }
    }

    fun hasUpdate(slug: String): Boolean {
        ensureLoaded()
        return data.hasUpdate[slug] ?: false
    }
}
