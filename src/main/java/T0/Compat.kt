// Maps renamed names of package T0 to Compose unit classes (j_2 = IntSize; a = its packed width/height Long).
package T0

import androidx.compose.ui.unit.IntSize

typealias j_2 = IntSize

/** The packed value: width in the upper 32 bits, height in the lower 32. */
val IntSize.a: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
