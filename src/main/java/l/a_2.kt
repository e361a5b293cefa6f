// Maps renamed library names of package l to the real Compose classes (one place per name, shared by all callers).
package l

import androidx.compose.runtime.Composer

/** Body of the inline Updater.set(Int, block) after its `inserting || rememberedValue() != value` test. */
object a_2 {
    @JvmStatic fun <T> j(key: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(key)
        composer.apply(value, block)
    }
}
