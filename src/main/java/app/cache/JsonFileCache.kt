package app.cache

import app.input.AppHolder
import kotlinx.serialization.json.Json
import java.io.File

/** A folder of JSON cache files under the app's files directory, one file per key. */
abstract class JsonFileCache(private val dirName: String) {
    val json by lazy { Json { ignoreUnknownKeys = true } }

    private val dir: File get() = File(AppHolder.app.filesDir, dirName)

    fun ensureDir() {
        dir.mkdirs()
    }

    /** The key's file; the name keeps the key's letters and digits plus its hash, so distinct keys stay apart. */
    fun fileFor(key: String): File = File(dir, "${key.filter { it.isLetterOrDigit() }.take(40)}_${key.hashCode().toUInt()}.json")

    /** Writes [text] to the key's file; failures are ignored (the cache is only an aid). */
    protected fun store(key: String, text: String) {
        ensureDir()
        runCatching { fileFor(key).writeText(text) }
    }
}
