// material3 SegmentedButton / SegmentedButtonDefaults.itemShape with plain JVM parameter types, behind K.G2_2.a and K.z2_2.c; K.T2_2 = SingleChoiceSegmentedButtonRowScope.
@file:JvmName("SegmentedCompatKt")
package K

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import app.ui.content.erased

typealias T2_2 = SingleChoiceSegmentedButtonRowScope

/** SegmentedButton(selected, onClick, shape, label) in [scope]; the other parameters keep their defaults. */
@Composable
fun SegmentedButtonCompat(scope: SingleChoiceSegmentedButtonRowScope, selected: Boolean, onClick: () -> Any?, shape: Shape, label: Any) {
    @Suppress("UNCHECKED_CAST")
    val content = label as @Composable () -> Unit
    with(scope) { SegmentedButton(selected, { onClick() }, shape, label = content) }
}

/** SegmentedButtonDefaults.itemShape(index, count). */
@Composable
fun SegmentedItemShape(index: Int, count: Int): Shape = SegmentedButtonDefaults.itemShape(index, count)

/** SingleChoiceSegmentedButtonRow(modifier) { content } (erased cast: a Kotlin cast of a ComposableLambda to arity 3 throws), the content as the caller's ComposableLambda (behind K.G2_2.b). */
@Composable
fun SegmentedRowCompat(modifier: androidx.compose.ui.Modifier, content: Any) {
    androidx.compose.material3.SingleChoiceSegmentedButtonRow(modifier, content = content.erased<@Composable SingleChoiceSegmentedButtonRowScope.() -> Unit>())
}
