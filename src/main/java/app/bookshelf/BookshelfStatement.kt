/*
 * Holds one reusable compiled SQL statement for the bookshelf table, chosen by statementKind: 0
 * inserts or replaces a whole row, 1 rewrites a whole row by slug, 2 to 4 update reading position,
 * progress or status, and any other value deletes by slug. Callers acquire a statement, bind an
 * entity to it, execute it and then release it. Only one caller at a time holds the cached
 * instance; concurrent callers each get a freshly compiled statement.
 */
package app.bookshelf

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.telvanix.reader.data.bookshelf.AppDatabase
import F1.i_2
import java.util.concurrent.atomic.AtomicBoolean

class BookshelfStatement(private val database: AppDatabase, private val statementKind: Int) {

    /**
     * True while the cached statement is handed out; compareAndSet in acquire lets exactly one
     * caller take it.
     */
    private val lock = AtomicBoolean(false)
    /**
     * Compiled on first use, not in the constructor, so creating this object touches no database.
     */
    private val lazyStatement: Lazy<i_2> = lazy {
        createNewStatement()
    }

    fun acquire(): i_2 {
        database.assertNotMainThread()
        // If another caller already holds the cached statement, compiling a new one avoids two
        // callers binding into the same statement at once.
        return if (lock.compareAndSet(false, true)) {
            lazyStatement.value
        } else {
            createNewStatement()
        }
    }

    fun bind(statement: SupportSQLiteStatement, entity: BookEntity) {
        // Kind 0 fills the 11 column placeholders in table column order, binding SQL NULL for each
        // null optional field; every other kind binds the same 11 values plus a twelfth.
        when (statementKind) {
            0 -> {
                statement.bindString(1, entity.slug)
                statement.bindString(2, entity.title)
                val author = entity.author
                if (author == null) statement.bindNull(3) else statement.bindString(3, author)
                val coverUrl = entity.coverUrl
                if (coverUrl == null) statement.bindNull(4) else statement.bindString(4, coverUrl)
                val firstChapterId = entity.firstChapterId
                if (firstChapterId == null) statement.bindNull(5) else statement.bindString(5, firstChapterId)
                val lastChapterId = entity.lastChapterId
                if (lastChapterId == null) statement.bindNull(6) else statement.bindString(6, lastChapterId)
                val lastChapterTitle = entity.lastChapterTitle
                if (lastChapterTitle == null) statement.bindNull(7) else statement.bindString(7, lastChapterTitle)
                statement.bindString(8, entity.status)
                statement.bindLong(9, entity.progressPercent.toLong())
                statement.bindLong(10, entity.addedAt)
                statement.bindLong(11, entity.lastReadAt)
            }
            else -> {
                val _tmp = entity.slug
                statement.bindString(1, _tmp)
                statement.bindString(2, entity.title)
                val author = entity.author
                if (author == null) statement.bindNull(3) else statement.bindString(3, author)
                val coverUrl = entity.coverUrl
                if (coverUrl == null) statement.bindNull(4) else statement.bindString(4, coverUrl)
                val firstChapterId = entity.firstChapterId
                if (firstChapterId == null) statement.bindNull(5) else statement.bindString(5, firstChapterId)
                val lastChapterId = entity.lastChapterId
                if (lastChapterId == null) statement.bindNull(6) else statement.bindString(6, lastChapterId)
                val lastChapterTitle = entity.lastChapterTitle
                if (lastChapterTitle == null) statement.bindNull(7) else statement.bindString(7, lastChapterTitle)
                statement.bindString(8, entity.status)
                statement.bindLong(9, entity.progressPercent.toLong())
                statement.bindLong(10, entity.addedAt)
                statement.bindLong(11, entity.lastReadAt)
                // The slug is bound again for the WHERE clause
                statement.bindString(12, _tmp)
            }
        }
    }

    private fun createQuery(kind: Int): String {
        when (kind) {
            0 -> return "INSERT OR REPLACE INTO `bookshelf` (`slug`,`title`,`author`,`cover_url`,`first_chapter_id`,`last_chapter_id`,`last_chapter_title`,`status`,`progress_percent`,`added_at`,`last_read_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
            1 -> return "UPDATE OR ABORT `bookshelf` SET `slug` = ?,`title` = ?,`author` = ?,`cover_url` = ?,`first_chapter_id` = ?,`last_chapter_id` = ?,`last_chapter_title` = ?,`status` = ?,`progress_percent` = ?,`added_at` = ?,`last_read_at` = ? WHERE `slug` = ?"
            2 -> return "UPDATE bookshelf SET last_chapter_id = ?, last_chapter_title = ?, last_read_at = ? WHERE slug = ?"
            3 -> return "UPDATE bookshelf SET last_chapter_id = ?, last_chapter_title = ?, last_read_at = ?, progress_percent = ? WHERE slug = ?"
            4 -> return "UPDATE bookshelf SET status = ?, progress_percent = ? WHERE slug = ?"
        }
        return "DELETE FROM bookshelf WHERE slug = ?"
    }

    fun createNewStatement(): i_2 {
        val _sql: String = createQuery(statementKind)
        // Both checks run before the writable database is opened, so a call from the main thread
        // or during a suspending transaction fails before anything is compiled.
        database.assertNotMainThread()
        database.assertNotSuspendingTransaction()
        val _db: SupportSQLiteDatabase = database.openHelper.writableDatabase
        return i_2(_db.compileStatement(_sql))
    }

    fun release(statement: SupportSQLiteStatement) {
        // Only the cached instance resets the lock; a freshly compiled statement from acquire
        // leaves it unchanged, so releasing one never frees the cached one for another caller.
        if (statement === lazyStatement.value) {
            lock.set(false)
        }
    }
}
