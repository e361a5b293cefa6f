// Maps B1.g_2 (Room CoroutinesRoom): a(db, callable) = run the callable in a transaction off the main thread;
// b(db, signal, callable, continuation) = CoroutinesRoom.execute (no transaction) for a caller passing its continuation.
package B1

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object g_2 {
    suspend fun <T> a(db: RoomDatabase, callable: Callable<T>): T =
        withContext(Dispatchers.IO) { db.runInTransaction(callable) }

    /** The callable's result, or COROUTINE_SUSPENDED and the result later through the continuation. */
    @Suppress("UNCHECKED_CAST")
    fun b(db: RoomDatabase, signal: CancellationSignal, callable: Callable<*>, continuation: Continuation<*>): Any? =
        suspend { CoroutinesRoom.execute(db, false, signal, callable) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
