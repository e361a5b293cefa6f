// Own class missing from the first commit: LoginSubmitAction, LoginAction mode 2's sign-in with the email and password (app.repo.login).
package app.account

import androidx.compose.runtime.MutableState
import app.repo.Error
import app.repo.login
import kotlinx.coroutines.CoroutineScope

/**
 * LoginAction has set [loading] and cleared [error]: signs in, clears [loading], then shows the failure's message in
 * [error] or runs [onSuccess]. [initialSettings] is handed over by LoginAction; nothing tells what it holds, so it is
 * left as it is.
 */
class LoginSubmitAction(
    private val onSuccess: () -> Any?,
    @Suppress("unused") private val initialSettings: MutableState<*>,
    private val email: MutableState<String>,
    private val password: MutableState<String>,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") c: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(s: CoroutineScope) {
        val result = login(email.value.trim(), password.value)
        loading.value = false
        if (result is Error) error.value = result.message else onSuccess()
    }
}
