// Maps renamed library names of package s to the real Compose classes (one place per name, shared by all callers).
package s

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope

typealias s0_2 = RowScope

/** Arrangement constants */
object k_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    // BookStatsCard: g = SpaceBetween, g(space) = spacedBy(space.dp).
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmStatic fun g(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(androidx.compose.ui.unit.Dp(space.toFloat()))
    /** g(space) with a Float space (BookDetailLambda's tag rows and button columns) = spacedBy(space.dp). */
    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(androidx.compose.ui.unit.Dp(space))
}
/** s.r_2 = ColumnScope, the scope BookStatsCard's content gets (guess: drawn inside a Card). */
typealias r_2 = androidx.compose.foundation.layout.ColumnScope
