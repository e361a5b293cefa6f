/*
 * Runs one of three deferred actions as a no-argument callback, with kind choosing the branch and
 * the three constructor values cast to whatever that branch needs. Kind 0 starts a cover refresh
 * in a coroutine scope, kind 1 starts a plugin fetch, and any other kind calls a two-argument
 * function with an integer and a nullable string.
 */
package app.booklist

import android.content.Context
import app.bookshelf.BookEntity
import app.bookshelf.BookshelfRepository
import app.plugin.PluginManifest
import app.note.PluginFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BranchAction(
    val scope: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val kind: Int
) : Function0<Unit> {
    /**
     * Nothing is checked at construction, so a kind paired with values of the wrong types fails
     * only here, with a cast exception or, for a null integer, a NullPointerException.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val repository = firstArg as BookshelfRepository
                val context = secondArg as suspend (String) -> String?
                (scope as CoroutineScope).launch {
                    // launch returns at once, so invoke does not wait for the refresh to finish.
                    repository.refreshCovers(context)
                }
                Unit
            }

            1 -> {
                val context = firstArg as Context
                val pluginEntry = secondArg as PluginManifest
                // PluginFetcher is itself the coroutine block, built with no continuation yet
                (scope as CoroutineScope).launch(
                    block = { PluginFetcher(context, pluginEntry).fetch() }
                )
                Unit
            }

            else -> {
                (scope as Function2<Int, String?, Any?>).invoke((firstArg as Int?)!!, secondArg as String?)
                Unit
            }
        }
    }
}
