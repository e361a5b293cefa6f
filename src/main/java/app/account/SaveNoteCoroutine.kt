// Own class missing from the first commit: SaveNoteAction mode 3's coroutine, the settings block's first button (清空章节缓存).
package app.account

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.input.AppHolder
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Clears the chapter cache and reads its size and count back into the two states (guess: SettingsScreen's first
 * button is the offline cache's 清空章节缓存, and its two states the section's chapter size and count).
 */
class SaveNoteCoroutine(
    private val sizeState: MutableState<Any?>,
    private val countState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") c: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(s: CoroutineScope) {
        File(AppHolder.app.filesDir, "chapter_cache").deleteRecursively()
        readCacheSizes(AppHolder.app, sizeState as MutableState<String>, countState as MutableState<Int>, mutableStateOf(""))
    }
}
