/*
 * Deletes one annotation by working on a mutable copy of the book's stored annotations, looked up
 * by bookId. invoke ignores its scope, and uninstall is an ordinary function, so the storage read
 * and write run on whatever dispatcher launches it.
 */
package app.note

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import annotation.AnnotationStorage
import annotation.BookIdMatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * 删除一条批注: 从该书的批注中移除同 clientId 的条目并保存, 再从列表中去掉它。
 */
internal class PluginUninstaller(
    private val context: Context,
    private val item: AnnotationAnchor,
    private val list: SnapshotStateList<AnnotationAnchor>
) : suspend (CoroutineScope) -> Unit {
    /** As LaunchAction starts it: launched as a coroutine block (the continuation argument is unused). */
    constructor(context: Context, item: AnnotationAnchor, list: SnapshotStateList<AnnotationAnchor>, continuation: Continuation<*>?) : this(context, item, list)

    override suspend fun invoke(scope: CoroutineScope) = uninstall()

    fun uninstall() {
        val pluginId = item.bookId
        val clientId = item.entity.clientId
        val all = AnnotationStorage.loadAnnotations(context, pluginId).toMutableList()
        // removeAll reports whether anything matched, so storage is rewritten only when an entry
        // was dropped. Only an exact true result from the matcher counts as a match.
        if (all.removeAll { BookIdMatcher(0, clientId)(it) == true }) {
            AnnotationStorage.saveAnnotations(context, pluginId, all)
        }
        // The anchor leaves the visible list even when no stored entry matched.
        list.remove(item)
    }
}
