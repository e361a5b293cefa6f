// Own name missing from the first commit: ChapterCallbacks (ProfileContent's onAction) is the screen's CoroutineScope.
package app.profile

typealias ChapterCallbacks = kotlinx.coroutines.CoroutineScope
