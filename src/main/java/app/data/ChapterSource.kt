package app.data

import android.content.Context
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/** The app-update source: `<url>/version.json` names the newest build; its APK is downloaded into the app's files. */
class ChapterSource(private val context: Context, private val currentVersionCode: Int = 85) {
    private val json = Json { ignoreUnknownKeys = true }

    /** The newer build, or null when the server's is not newer than this one. */
    suspend fun checkUrl(url: String): Result<ChapterCache?> = withContext(Dispatchers.IO) {
        runCatching {
            val info = json.decodeFromString<ChapterCache>(open(URL(url.trim().removeSuffix("/") + "/version.json")).use { it.readBytes() }.decodeToString())
            info.takeIf { it.versionCode > currentVersionCode }
        }
    }

    /** Downloads the build's APK (its URL taken relative to [url]), reporting percent to [onProgress]. */
    suspend fun download(url: String, info: ChapterCache, onProgress: (Int) -> Unit): Result<File> = withContext(Dispatchers.IO) {
        runCatching {
            val conn = URL(URL(url.trim().removeSuffix("/") + "/"), info.apkUrl).openConnection() as HttpURLConnection
            if (conn.responseCode !in 200..299) error("下载失败（HTTP ${conn.responseCode}）")
            val total = conn.contentLengthLong
            val file = File(File(context.filesDir, "update").apply { mkdirs() }, "app-${info.versionName}.apk")
            conn.inputStream.use { input ->
                file.outputStream().use { out ->
                    val buf = ByteArray(16 * 1024)
                    var done = 0L
                    while (true) {
                        val n = input.read(buf)
                        if (n < 0) break
                        out.write(buf, 0, n)
                        done += n
                        if (total > 0) onProgress((done * 100 / total).toInt())
                    }
                }
            }
            onProgress(100)
            file
        }
    }

    private fun open(url: URL) = (url.openConnection() as HttpURLConnection).let { conn ->
        if (conn.responseCode !in 200..299) error("更新服务器返回 HTTP ${conn.responseCode}")
        conn.inputStream
    }
}
