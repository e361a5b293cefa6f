// Own class missing from the first commit: LoginButtonClick, LoginFormContent's "微信登录" click (kind 9).
package app.reader.ui3

import androidx.compose.runtime.MutableState

/** Kind 9: the app has no WeChat sign-in (guess), so the click ends at once: not loading, error shown. */
class LoginButtonClick(
    private val loading: MutableState<Boolean>,
    private val error: MutableState<Boolean>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        loading.value = false
        error.value = true
    }
}
