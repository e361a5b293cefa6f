/*
 * Opens the shared bookshelf database on construction and offers higher-level operations over its
 * DAO. The constructor builds the AppDatabase singleton at most once and keeps that instance and
 * its DAO for all later calls. refreshCovers and updateStatus read rows through the DAO and write
 * changed values back.
 */
package app.bookshelf

import android.content.Context
import androidx.room.Room
import com.telvanix.reader.data.bookshelf.AppDatabase
import kotlinx.coroutines.flow.first

class BookshelfRepository constructor(context: Context) {
    private val database: AppDatabase

    val dao: app.bookshelf.BookshelfDao

    init {
        // The unlocked read is a fast path; it is repeated inside the lock so two threads that
        // both see null build only one database.
        var instance = AppDatabase.instance
        if(instance == null) {
            synchronized(AppDatabase.lock) {
                instance = AppDatabase.instance
                if (instance == null) {
                val applicationContext = context.applicationContext
                val builder = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "bookshelf.db")
                builder.addMigrations(*AppDatabase.migrations)
                // When no migration covers a schema change, Room drops and recreates the tables,
                // losing stored books.
                builder.fallbackToDestructiveMigration()
                AppDatabase.instance = builder.build()
                instance = AppDatabase.instance
                }
            }
        }

        database = instance!!
        dao = database.bookshelfDao()

    }
    suspend fun refreshCovers(fetchCover: suspend (String) -> String?) {
        // Covers stored inline as data URIs are cleared so they get fetched again
        try {
            database.openHelper.writableDatabase.execSQL("UPDATE bookshelf SET cover_url = '' WHERE cover_url LIKE 'data:%'")
        } catch (_: Throwable) {
        }
        try {
            // Takes only the first emission of the observed bookshelf, a snapshot at call time.
            val existing = dao.loadBookshelf().first()
            for (entity in existing) {
                if (!entity.coverUrl.isNullOrBlank()) continue
                val cover = try {
                    fetchCover(entity.slug)
                } catch (_: Throwable) {
                    null
                }
                val normalized = normalizeCover(cover)
                if (normalized.isNullOrBlank()) continue
                val updated = entity.copy(coverUrl = normalized)
                dao.insert(updated)
            }
        } catch (_: Throwable) {
        }
    }

    suspend fun updateStatus(slug: String, status: String) {
        val existing = dao.findBySlug(slug)
        // Finishing forces progress to 100; any other status keeps the stored progress, or 0 when
        // no row has that slug, e.g. "reading" over 40 stays 40.
        val progress = if (status == "finished") 100 else (existing?.progressPercent ?: 0)
        dao.updateStatus(slug, status, progress)
    }

    suspend fun findBySlug(slug: String): BookEntity? = dao.findBySlug(slug)

    /** A blank cover gives null, anything else its trimmed text. */
    fun normalizeCover(cover: String?): String? = cover?.trim()?.ifEmpty { null }
}
