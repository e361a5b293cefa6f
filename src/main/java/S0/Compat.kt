// Maps S0.j_2 = Compose TextDecoration (a = its mask: 1 underline, 2 line-through).
package S0

import androidx.compose.ui.text.style.TextDecoration

typealias j_2 = TextDecoration

val j_2.a: Int get() = mask
