/*
 * Uploads every book on the shelf, with its title, progress, last chapter and last-read time, to
 * the signed-in account. If the upload returns, it then saves the current time in the app settings
 * store and returns the server's response.
 */
package app.sync

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.bookshelf.BookshelfRepository
import app.settings.ChapterInfo
import app.settings.appSettingsStore
import com.telvanix.reader.data.api.BackendClient
import com.telvanix.reader.data.api.SyncBody
import com.telvanix.reader.data.api.SyncBook
import com.telvanix.reader.data.api.SyncResponse
import kotlinx.coroutines.flow.first

/** Cloud sync: uploads the shelf with its reading progress to the signed-in account and stores the sync time. */
class SyncRepository(private val context: Context) {
    /**
     * Any exception from loading the shelf, uploading or saving the time becomes a failed Result
     * and is not thrown to the caller.
     */
    suspend fun sync(): Result<SyncResponse> = runCatching {
        // Only the flow's first emission is uploaded, so the shelf is sent as it stands at call
        // time and later changes are not watched.
        val books = BookshelfRepository(context).dao.loadBookshelf().first()
        val resp = BackendClient.api.syncBookshelf(
            SyncBody(books.map { SyncBook(it.slug, it.title, it.progressPercent, it.lastChapterId, it.lastReadAt) }),
        )
        // Saved only after the upload call returns, so a failed upload leaves the previous time in
        // place.
        context.appSettingsStore.edit { it[ChapterInfo.lastCheckTime] = System.currentTimeMillis() }
        resp
    }
}
