// Written for SettingsScreen's full-width button (kind 7, the only one built): clears all offline caches (chapters and book metadata)
// and reads the three sizes back into its states.
package app.actions

import androidx.compose.runtime.MutableState
import app.account.readCacheSizes
import app.input.AppHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

class ScopedStatesAction(
    private val scope: CoroutineScope,
    private val chapterSizeState: MutableState<Any>,
    private val chapterCountState: MutableState<Any>,
    private val metaSizeState: MutableState<Any>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        scope.launch {
            listOf("chapter_cache", "book_detail_cache").forEach { File(AppHolder.app.filesDir, it).deleteRecursively() }
            readCacheSizes(AppHolder.app, chapterSizeState as MutableState<String>, chapterCountState as MutableState<Int>,
                metaSizeState as MutableState<String>)
        }
    }
}
