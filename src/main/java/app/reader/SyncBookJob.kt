/*
 * Passes its one string to BackendCalls.reportComment; deleteComment supplies a comment id.
 */
package app.reader

import app.remote.BackendCalls

suspend fun syncBookJob(bookSlug: String) {
    BackendCalls.reportComment(bookSlug)
}
