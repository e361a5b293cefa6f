// Maps outline.ComposerOutlines.updateCompositeKeyHash, the R8 outline of the "set compositeKeyHash" block, to l.a_2.j (the same outline).
package outline

import androidx.compose.runtime.Composer

object ComposerOutlines {
    @JvmStatic fun <T> updateCompositeKeyHash(key: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) = l.a_2.j(key, composer, value, block)
}
