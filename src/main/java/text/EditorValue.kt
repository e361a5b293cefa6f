// Maps text.EditorValue (CopyOrShareAction) to Compose's TextFieldValue, whose selection the code reads packed: start in the high 32 bits, end in the low.
package text

import androidx.compose.ui.text.TextRange

typealias EditorValue = androidx.compose.ui.text.input.TextFieldValue

private val TextRange.packed: Long get() = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)

infix fun TextRange.shr(bits: Int): Long = packed shr bits

infix fun TextRange.and(mask: Long): Long = packed and mask
