// Maps N.G = Compose State, and N.d_2.G(calculation) = derivedStateOf(calculation).
package N

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

typealias G<T> = State<T>

fun <T> d_2.G(calculation: () -> T): State<T> = derivedStateOf(calculation)
// N.b1_2 = Compose State (BookStatsLambda reads a MutableState through it); Composer.d(Int) = changed(Int).
typealias b1_2 = State<Any?>
fun androidx.compose.runtime.Composer.d(value: Int): Boolean = changed(value)
/** K.U3.o = Typography.labelSmall (BookStatsCard's ad subtitle). */
val androidx.compose.material3.Typography.o: androidx.compose.ui.text.TextStyle get() = labelSmall
