// Maps renamed library names of package N to the real Compose classes (one place per name, shared by all callers).
@file:JvmName("ComposerCompat")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package N

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle

// Obfuscated type names -> real Compose types. Kotlin cannot name the internal ComposerImpl,
// so q_2 (ComposerImpl) is mapped to the public interface too; every cast `as N.q_2` still succeeds.
typealias m_2 = Composer
typealias q_2 = Composer
typealias W_2 = Any
typealias p0_2 = CompositionLocalMap
typealias c1_2 = CompositionLocal<*>
typealias e0_2 = MutableState<Any?>

// ComposerImpl members under their obfuscated names (become visible with `import N.*`).
fun Composer.B(): Boolean = skipping
fun Composer.O() = skipToGroupEnd()
fun Composer.U(key: Int) = startReplaceGroup(key)
fun Composer.K(): Any? = rememberedValue()
fun Composer.e0(value: Any?) = updateRememberedValue(value)
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.Y() = startReusableNode()
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.h0() = useNode()
val Composer.O_3: Boolean get() = inserting
val Composer.P: Int get() = compoundKeyHash

// Obfuscated field names of library value holders (Color fields are `long` in bytecode -> Long here).
val ColorScheme.a: Long get() = primary.value.toLong()
val ColorScheme.s: Long get() = onSurfaceVariant.value.toLong()
val ColorScheme.w: Long get() = error.value.toLong()
val Typography.i: TextStyle get() = titleMedium
val Typography.k: TextStyle get() = bodyMedium
val Typography.l: TextStyle get() = bodySmall

/** Composer.Empty */
object l_2 { @JvmField val a: Any = Composer.Empty }

/** Updater.set(composer, value, block) with the obfuscated (block, composer, value) order. */
object d_2 {
    @JvmStatic fun <T, V> X(block: T.(V) -> Unit, composer: Composer, value: V) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }
    /** b0(flags) = updateChangedFlags, the restart lambdas' $changed (app/reader CommentHeaderContent and neighbours). */
    @JvmStatic fun b0(flags: Int): Int = runtime.ComposeNodeHelper.updateChangedFlags(flags)
    /** updateChangedFlags under its own name (ui2 BooklistDeleteDialog / DialogContentAction / ComposeActionContent). */
    @JvmStatic fun updateChangedFlags(flags: Int): Int = runtime.ComposeNodeHelper.updateChangedFlags(flags)
}
/** Members of real foundation/ui/material3 classes under R8 names (app/account/ComposeLambdas). */
val androidx.compose.foundation.layout.Arrangement.g: androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical get() = androidx.compose.foundation.layout.Arrangement.SpaceBetween
val androidx.compose.ui.Alignment.Companion.n: androidx.compose.ui.Alignment.Vertical get() = androidx.compose.ui.Alignment.CenterVertically
val androidx.compose.ui.text.font.FontWeight.Companion.h: androidx.compose.ui.text.font.FontWeight get() = androidx.compose.ui.text.font.FontWeight.SemiBold
val Typography.h: TextStyle get() = titleMedium
/** K.U3.g = titleLarge, K.Z_2.q = onSurface (app/account/AccountLambdas). */
val Typography.g: TextStyle get() = titleLarge
val ColorScheme.q: Long get() = onSurface.value.toLong()
val androidx.compose.ui.Alignment.Companion.h: androidx.compose.ui.Alignment get() = androidx.compose.ui.Alignment.Center
fun e0_2.getValue(): Any? = value
fun e0_2.setValue(v: Any?) { value = v }
typealias J_2 = androidx.compose.runtime.DisposableEffectScope
/** K.Z_2.r = surfaceVariant, as a Color: app.note.PluginItemRenderer copies it with an alpha. */
val ColorScheme.r: androidx.compose.ui.graphics.Color get() = surfaceVariant
/** N.d_2.Y(block) = snapshotFlow(block) (FlowCollectJob2). */
fun <T> d_2.Y(block: () -> T): kotlinx.coroutines.flow.Flow<T> = androidx.compose.runtime.snapshotFlow(block)
/** K.Z_2.y / z = errorContainer / onErrorContainer, packed (BookDetailLambda's 有更新 label; the fields after w = error, x = onError). */
val ColorScheme.y: Long get() = errorContainer.value.toLong()
val ColorScheme.z: Long get() = onErrorContainer.value.toLong()
