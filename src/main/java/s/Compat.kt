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
}
