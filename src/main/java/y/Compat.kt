// Maps renamed library names of package y (compose foundation selection): a_2.d = the semantics block { selectableGroup() };
// b_2(selected, enabled, role, onClick) = the selectable element, as Modifier.selectable (its element class is internal).
package y

import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object a_2 {
    @JvmField val d: SemanticsPropertyReceiver.() -> Unit = { selectableGroup() }
}

fun b_2(selected: Boolean, enabled: Boolean, role: Role?, onClick: Function0<*>): Modifier =
    Modifier.selectable(selected, enabled, role) { onClick() }
