// Written for SettingsScreen's full-width button (kind 7, the only one built): clears all offline caches (chapters and book metadata)
// and reads the three sizes back into its states.
package app.actions

import androidx.compose.runtime.MutableState
import app.account.clearCaches
import kotlinx.coroutines.CoroutineScope

class ScopedStatesAction(
    private val scope: CoroutineScope,
    private val chapterSizeState: MutableState<Any>,
    private val chapterCountState: MutableState<Any>,
    private val metaSizeState: MutableState<Any>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() =
        clearCaches(scope, listOf("chapter_cache", "book_detail_cache"), chapterSizeState, chapterCountState, metaSizeState)
}
