/*
 * When invoked, calls BackendCalls.likeComment with the held text from a suspending context.
 */
package app.reader

import M2.B_2
import app.remote.BackendCalls

class RemoteCallContinuation(
    val text: String,
) {
    suspend operator fun invoke(scope: B_2) {
        BackendCalls.likeComment(text)
    }
}
