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
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        scope.launch {
            File(AppHolder.app.filesDir, "book_detail_cache").deleteRecursively()
            readCacheSizes(AppHolder.app, mutableStateOf(""), mutableStateOf(0), metaSizeState as MutableState<String>)
        }
    }
}
