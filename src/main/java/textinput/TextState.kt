// Maps textinput.TextState (renamed library name: Compose's TextFieldValue) for Java callers, which cannot reach TextFieldValue's
// value-class members: create = the constructor, selection = the packed selection (start in the high 32 bits, end in the low), copy.
@file:JvmName("TextState")
package textinput

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

private fun rangeOf(packed: Long): TextRange = TextRange((packed ushr 32).toInt(), packed.toInt())

/** TextFieldValue(text, selection); mask holds the call's $default bits (4: no composition). */
fun create(text: String, selection: Long, @Suppress("UNUSED_PARAMETER") mask: Int): TextFieldValue = TextFieldValue(text, rangeOf(selection))

fun selection(value: TextFieldValue): Long = (value.selection.start.toLong() shl 32) or (value.selection.end.toLong() and 0xffffffffL)

/** value.copy(text, selection): a mask bit 1 keeps the text, bit 2 the selection; the composition is kept. */
fun copy(value: TextFieldValue, text: String?, selection: Long, mask: Int): TextFieldValue = value.copy(
    text = if (mask and 1 != 0) value.text else text.orEmpty(),
    selection = if (mask and 2 != 0) value.selection else rangeOf(selection),
)
