// Maps B1.g_2 (Room CoroutinesRoom): a(db, callable) = run the callable in a transaction off the main thread.
package B1

import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object g_2 {
    suspend fun <T> a(db: RoomDatabase, callable: Callable<T>): T =
        withContext(Dispatchers.IO) { db.runInTransaction(callable) }
}
