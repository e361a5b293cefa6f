/*
 * Stores each book's annotations as a JSON array in filesDir/annotations/<bookId>.json and pushes
 * single annotations to the backend. Loading and saving swallow I/O and parse errors, and pushing
 * swallows network errors. loadAllAnnotations scans that folder, reuses loadAnnotations per file
 * and tags each entity with the book id taken from the file name.
 */
package annotation

import android.content.Context
import com.telvanix.reader.data.api.BackendClient
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.io.File

/** 标注的本地缓存与后台推送 */
object AnnotationStorage {

    /**
     * ignoreUnknownKeys lets files with fields that AnnotationEntity lacks still decode.
     */
    val json = Json { ignoreUnknownKeys = true }

    /** filesDir/annotations/<bookId>.json (the folder loadAllAnnotations scans). */
    fun fileFor(ctx: Context, bookId: String): File = File(File(ctx.filesDir, "annotations").apply { mkdirs() }, "$bookId.json")

    fun loadAnnotations(ctx: Context, bookId: String): List<AnnotationEntity> {
        val f = fileFor(ctx, bookId)
        if (!f.exists()) return emptyList()
        // A corrupt or unreadable file gives an empty list, the same as a missing file.
        return runCatching { json.decodeFromString(ListSerializer(AnnotationEntity.serializer()), f.readText()) }.getOrElse { emptyList() }
    }

    fun saveAnnotations(ctx: Context, bookId: String, annotations: List<AnnotationEntity>) {
        // Write failures are dropped silently, and the caller gets no signal.
        runCatching { fileFor(ctx, bookId).writeText(json.encodeToString(ListSerializer(AnnotationEntity.serializer()), annotations)) }
    }

    /** 把标注推送到后端（失败时忽略） */
    suspend fun pushAnnotation(item: AnnotationEntity) {
        runCatching {
            // Wraps the single annotation in a one-element push body.
            BackendClient.api.pushAnnotations(AnnotationPushBody(listOf(AnnotationDto.fromEntity(item))))
        }
    }

    /** 扫描全部本地标注文件 */
    fun loadAllAnnotations(context: Context): List<AnnoItem> {
        val dir = File(context.filesDir, "annotations")
        if (!dir.exists() || !dir.isDirectory) return emptyList()
        val result = mutableListOf<AnnoItem>()
        dir.listFiles()?.forEach { f ->
            if (f.extension != "json") return@forEach
            // The text before the last dot, so "a.b.json" gives the id "a.b".
            val bookId = f.name.substringBeforeLast(".")
            // Each file is read again through fileFor, and an unparseable file contributes no
            // items.
            loadAnnotations(context, bookId).forEach { ent ->
                result += AnnoItem(bookId = bookId, entity = ent)
            }
        }
        return result
    }

}
