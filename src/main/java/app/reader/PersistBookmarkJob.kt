package app.reader

import android.content.Context
import annotation.AnnotationEntity
import annotation.AnnotationStorage
import util.reportError
import kotlin.coroutines.cancellation.CancellationException

suspend fun persistBookmarkJob(context: Context, bookId: String, bookmark: AnnotationEntity) {
    try {
        // Read-modify-write: the whole stored list is reloaded, appended to and saved back.
        val existing = AnnotationStorage.loadAnnotations(context, bookId).toMutableList()
        existing.add(bookmark)
        AnnotationStorage.saveAnnotations(context, bookId, existing)
        // Pushed only after the local save succeeds, and any Throwable other than cancellation goes
        // to reportError instead of propagating.
        AnnotationStorage.pushAnnotation(bookmark)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) { reportError(context, e) }
}
