// Own class missing from the first commit: InputChangeHandler, LoginFormContent's nickname field writer (kind 2).
package app.account

import androidx.compose.runtime.MutableState

/** Kind 2: writes the typed text into [text]; [other] (the form's loggedIn) is held, nothing tells of a use. */
class InputChangeHandler(
    private val text: MutableState<String>,
    @Suppress("unused") private val other: MutableState<*>,
    @Suppress("unused") private val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        text.value = value
    }
}
