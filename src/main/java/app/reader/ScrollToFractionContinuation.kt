/*
 * Calls scrollState.f with d.b's value and with d.c's value plus the truncated 0.9 × fraction,
 * floored at 0: 100 + (−180) gives 0.
 */
package app.reader

import M2.B_2
import t.y_2
import t.*

class ScrollToFractionContinuation(
    val scrollState: y_2,
    val fraction: Float,
) {
    suspend operator fun invoke(scope: B_2) {
        val viewHeight = scrollState.d.b.g()
        val target = scrollState.d.c.g() + (fraction * 0.9f).toInt()
        scrollState.f(viewHeight, target.coerceAtLeast(0))
    }
}
