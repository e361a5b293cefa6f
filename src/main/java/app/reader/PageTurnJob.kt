/*
 * Finishes a pending page turn by calling F_2.s with the last chapter index, then clearing
 * isTurning.
 */
package app.reader

import androidx.compose.runtime.MutableState
import w.*

suspend fun pageTurnJob(chapters: MutableState<List<*>>, pager: w.d_2, isTurning: MutableState<Boolean>) {
    if (!isTurning.value) return
    // With no chapters the flag stays set, so a later run can still finish the turn.
    if (chapters.value.isNotEmpty()) {
        w.F_2.s(pager, chapters.value.lastIndex)
        isTurning.value = false
    }
}
