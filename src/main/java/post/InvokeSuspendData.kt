// Own class missing from the first commit: InvokeSuspendData (ActionCallbackLambda kind 6), the login form's sign-in job = markLoggedInCoroutine.
package post

import androidx.compose.runtime.MutableState
import app.account.markLoggedInCoroutine
import media.MediaUploader
import kotlinx.coroutines.CoroutineScope

/** Stores the nickname in the settings, then flips loggedIn (LoginFormContent: settings, nickname, loggedIn). */
class InvokeSuspendData(
    val settings: MediaUploader,
    val nickname: MutableState<*>,
    val loggedIn: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        markLoggedInCoroutine(settings, nickname as MutableState<Any?>, loggedIn as MutableState<Boolean>)
}
