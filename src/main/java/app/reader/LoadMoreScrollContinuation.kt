/*
 * Moves pager through f to a.g() plus 0.9 × fraction, truncated and capped at limit: 3 + 1.8 gives
 * 4.
 */
package app.reader

import M2.B_2
import n.E0_2
import n.*

class LoadMoreScrollContinuation(
    val pager: E0_2,
    val fraction: Float,
    val limit: Int,
) {
    suspend operator fun invoke(scope: B_2) {
        val target =
            (pager.a.g() + fraction * 0.9f).toInt()
                .coerceAtMost(limit)
        pager.f(target)
    }
}
