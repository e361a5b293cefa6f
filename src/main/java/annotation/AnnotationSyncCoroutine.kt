/*
 * Syncs one book's annotations in both directions. It loads the local list and merges the server
 * list by clientId, keeping the entry with the larger updatedAt and adding remote-only entries. It
 * then pushes local entries that the server lacks or holds older, and saves the merged list. Any
 * failure other than cancellation returns the list as merged so far, without saving.
 */
package annotation

import android.content.Context
import com.telvanix.reader.data.api.BackendClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class AnnotationSyncCoroutine(
    private val context: Context,
    private val bookId: String,
) {
    suspend fun run(scope: CoroutineScope): MutableList<AnnotationEntity> {
        val localList = AnnotationStorage.loadAnnotations(context, bookId).toMutableList()
        try {
            val remote = BackendClient.api.getAnnotations(bookId).items
            // Built from the server list before merging, so the push check below compares against
            // the server's original timestamps.
            val remoteMap = remote.associateBy { it.clientId }
            for (r in remote) {
                // On a clientId clash the newer entry wins; remote entries missing locally are
                // added.
                val idx = localList.indexOfFirst { it.clientId == r.clientId }
                if (idx < 0) {
                    localList.add(AnnotationEntity.fromDto(r))
                } else if (r.updatedAt > localList[idx].updatedAt) {
                    localList[idx] = AnnotationEntity.fromDto(r)
                }
            }
            // For example, a local entry with updatedAt 5 against a remote one with 3 is kept
            // locally and pushed; an entry missing on the server is always pushed.
            val toPush = localList.filter { it.clientId !in remoteMap || it.updatedAt > remoteMap[it.clientId]!!.updatedAt }
            if (toPush.isNotEmpty()) {
                BackendClient.api.pushAnnotations(AnnotationPushBody(toPush.map { AnnotationDto.fromEntity(it) }))
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being treated as a sync
            // failure.
            throw e
        } catch (e: Throwable) {
            // 同步失败时直接返回本地列表，不写回
            return localList
        }
        // Reached only after the fetch and any push succeed; a copy of the list is written to
        // disk.
        AnnotationStorage.saveAnnotations(context, bookId, ArrayList(localList))
        return localList
    }
}
