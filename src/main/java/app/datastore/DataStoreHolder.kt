/*
 * Creates one DataStore per holder on first use and returns it as a read-only property delegate on
 * Context. The first read, under a lock, runs the migration factory once and wires file storage,
 * the error handler and a migration task into a DataStoreImpl bound to the given scope. Later
 * reads return the cached instance.
 */
package app.datastore

import android.content.Context
import app.common.ErrorHandler
import app.io.DispatcherType
import app.path.nodes.ReplaceFileHandler
import app.reading.store.DataStore
import app.reading.store.DataStoreImpl
import app.reading.store.MigrationSequence
import app.storage.FileStorage
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KProperty

class DataStoreHolder(
    val name: String,
    val produceMigrations: (Context) -> List<Any?>,
    val scope: CoroutineScope
) {

    val lock = Any()

    @Volatile
    var instance: DataStore? = null

    operator fun getValue(thisRef: Context, property: KProperty<*>): DataStore {
        // Double-checked locking: once set, the volatile read skips the lock, and the second null
        // check stops two threads that both saw null from building two stores.
        return instance ?: synchronized(lock) {
            if (instance == null) {
                // The application context is used, so the store does not keep whichever Context
                // first read the property.
                val appContext = thisRef.applicationContext
                val migrations = produceMigrations(appContext)
                // 存储文件按持有者的名称生成
                val holder = this
                // This lambda only describes the file and is not run here; with name "reader" it
                // resolves to <dataDir>/datastore/reader.preferences_pb.
                val produceFile = {
                    val dataDir = File(appContext.applicationInfo.dataDir, "datastore")
                    File(dataDir, "${holder.name}.preferences_pb")
                }
                val fileStorage = FileStorage(
                    DispatcherType.SYSTEM,
                    ReplaceFileHandler(5, produceFile)
                )
                val corruptionHandler = ErrorHandler(26)
                val initTasksList = listOf(
                    MigrationSequence(migrations, null)
                )

                val impl = DataStoreImpl(
                    fileStorage,
                    initTasksList,
                    corruptionHandler,
                    scope
                )

                instance = DataStore(6, DataStore(6, impl))
            }
            instance!!
        }
    }
}
