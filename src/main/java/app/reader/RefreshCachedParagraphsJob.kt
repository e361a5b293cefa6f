/*
 * Replaces the paragraph list's contents with annotations loaded for the book; a failure goes to
 * reportError instead of being thrown.
 */
package app.reader

import android.content.Context
import annotation.AnnotationStorage
import util.reportError

suspend fun refreshCachedParagraphsJob(paragraphList: ParagraphList, context: Context, bookSlug: String) {
    runCatching {
        // Because clearing comes first, a failed load leaves the list empty.
        paragraphList.clear()
        paragraphList.addAll(AnnotationStorage.loadAnnotations(context, bookSlug))
    }.onFailure { reportError(context, it) }
}
