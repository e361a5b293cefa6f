// Maps N0.SettingsState (renamed library name) to TextFieldValue's copy with default mask (ResetStateAction 21).
package N0

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

object SettingsState {
    /** TextFieldValue.copy: mask bit 0 keeps the text; [selection] is a packed TextRange (start high, end low). */
    @JvmStatic
    fun `copy$default`(value: Any?, text: String?, selection: Long, mask: Int): TextFieldValue {
        val v = value as TextFieldValue
        return v.copy(if (mask and 1 != 0) v.text else text!!, TextRange((selection ushr 32).toInt(), selection.toInt()))
    }
}
