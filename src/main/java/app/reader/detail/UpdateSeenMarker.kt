/*
 * Runs once without suspending. It compares the loaded book's chapter count with the last count
 * seen for slug in UpdateTracker, marks the slug as updated and saves when the count grew, then
 * writes hasUpdate(slug) into isUpdated.
 */
package app.reader.detail

import data.UpdateTracker
import N.*

@Suppress("UNCHECKED_CAST")
class UpdateSeenMarker(
    val detailState: N.e0_2,
    val isUpdated: N.e0_2,
    val slug: String,
    continuation: v2.d_2<*>?,
) : x2.i_2(2, continuation as v2.d_2<Any?>?), D2.e_2 {
    override fun create(obj: Any?, completion: v2.d_2<*>): v2.d_2<Unit> =
        UpdateSeenMarker(detailState, isUpdated, slug, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val marker = create(p1, p2 as v2.d_2<*>) as UpdateSeenMarker
        marker.invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        Y2.a_2.z0(result)

        // Ohne geladenes Detail gibt es nichts zu prüfen
        val detail = (detailState.getValue() as DetailUiState).detail ?: return Unit
        val tracker = UpdateTracker
        val slug = this.slug
        tracker.ensureLoaded()

        // Zuletzt gesehener Stand dieses Werks
        val seenCount = UpdateTracker.state.seenCounts[slug]
        if (seenCount != null) {
            // A null chapterCount counts as 0. Example: seen 10 with 12 chapters marks the slug,
            // seen 10 with 10 chapters leaves it, and a slug without a seen count is never marked
            // here.
            if ((detail.chapterCount ?: 0) > seenCount) {
                tracker.ensureLoaded()
                // Werk als aktualisiert markieren und speichern
                val current = UpdateTracker.state
                UpdateTracker.state = current.copy(updated = current.updated + (slug to true))
                UpdateTracker.save()
            }
        }
        // This runs whether or not the slug was just marked.
        val hasUpdate = tracker.hasUpdate(slug)
        isUpdated.setValue(hasUpdate)
        return Unit
    }
}
