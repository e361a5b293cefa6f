// Maps N0.SettingsState (renamed library name) to TextFieldValue's copy with default mask (ResetStateAction 21).
package N0

import androidx.compose.ui.text.input.TextFieldValue

object SettingsState {
    /** TextFieldValue.copy, as textinput.TextState.copy: mask bit 1 keeps the text; [selection] is a packed TextRange. */
    @JvmStatic
    fun `copy$default`(value: Any?, text: String?, selection: Long, mask: Int): TextFieldValue =
        textinput.copy(value as TextFieldValue, text, selection, mask)
}
