/*
 * Returns at once when autoPagerOn is set; otherwise calls D_2.N with source and the negated
 * source.a.g(), then may call F_2.s.
 */
package app.reader

import androidx.compose.runtime.MutableState
import n.*
import w.*

suspend fun chapterPrefetchJob(autoPagerOn: Boolean, source: n.E0_2, pager: w.d_2, isTurning: MutableState<Boolean>) {
    if (autoPagerOn) return
    app.ui.helpers.D_2.N(source, 0 - source.a.g())
    // Skipped during a page turn, or when pager.j() is already zero.
    if (!isTurning.value && pager.j() != 0)
        w.F_2.s(pager, 0)
}
