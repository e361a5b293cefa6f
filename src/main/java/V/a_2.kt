// Maps renamed library names of package V to the real Compose classes (one place per name, shared by all callers).
package V

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * ComposableLambdaImpl is internal *and final*, so it can be neither named from Kotlin nor subclassed from Java.
 * A Kotlin class that implements the public ComposableLambda interface (Function2..Function21) by delegation keeps
 * the obfuscated (key, block, tracked) constructor order and works from Java (`new V.a_2(k, b, false)`) and Kotlin.
 * A class with a composable invoke(scope) and no erased invoke (detail.PageListContent's items) goes in through composition.bridged.
 */
class a_2(key: Int, block: Any, tracked: Boolean) :
    ComposableLambda by composableLambdaInstance(key, tracked, composition.bridged(block))
