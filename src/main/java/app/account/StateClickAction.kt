// Written for SettingsScreen's second button (kind 0, the only one built): clears the book-metadata cache and reads its size back into the state.
package app.account

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.input.AppHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

class StateClickAction(
    private val scope: CoroutineScope,
    private val metaSizeState: MutableState<Any>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = clearCaches(scope, listOf("book_detail_cache"), mutableStateOf(""), mutableStateOf(0), metaSizeState)
}

/** Deletes the cache folders [dirs] in [scope], then reads the chapter / book-meta cache sizes back into the states (SettingsScreen's buttons). */
@Suppress("UNCHECKED_CAST")
internal fun clearCaches(scope: CoroutineScope, dirs: List<String>, chapterSize: MutableState<*>, chapterCount: MutableState<*>, metaSize: MutableState<*>) {
    scope.launch {
        dirs.forEach { File(AppHolder.app.filesDir, it).deleteRecursively() }
        readCacheSizes(AppHolder.app, chapterSize as MutableState<String>, chapterCount as MutableState<Int>, metaSize as MutableState<String>)
    }
}
