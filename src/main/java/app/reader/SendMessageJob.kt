/*
 * Passes the feed string to BackendCalls.likeComment from a coroutine.
 */
package app.reader

import app.remote.BackendCalls
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.SendMessageJob(feed: String) {
    BackendCalls.likeComment(feed)
}
