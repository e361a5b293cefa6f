// Maps renamed library names of package Z to the real Compose classes (one place per name, shared by all callers).
package Z

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Modifier companion */
object l_2 { @JvmField val a: Modifier = Modifier }
/** Composer.materialize(modifier) */
object a_2 { @JvmStatic fun d(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
    /** b(modifier, other) = modifier.then(other) (BooklistStatusContent's selectable rows). */
    @JvmStatic fun b(modifier: Modifier, other: Modifier): Modifier = modifier.then(other) }
/** Alignment constants */
object b_2 {
    @JvmField val d: Alignment = Alignment.TopStart
    @JvmField val h: Alignment = Alignment.Center
    @JvmField val n: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val o: Alignment.Horizontal = Alignment.Start
    @JvmField val p: Alignment.Horizontal = Alignment.CenterHorizontally
    /** m = Alignment.Top (BookStatsCard's stars row). */
    @JvmField val m: Alignment.Vertical = Alignment.Top
    @JvmField val e: Alignment = Alignment.TopCenter
}
