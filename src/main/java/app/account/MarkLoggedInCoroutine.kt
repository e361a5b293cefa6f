/*
 * Saves the nickname through a settings update, then marks the user logged in; if the update
 * throws, loggedIn stays unchanged.
 */
package app.account

import androidx.compose.runtime.MutableState
import app.note.PlazaStateSetter
import app.settings.ReaderSettingsRepository
import app.settings.update

internal suspend fun markLoggedInCoroutine(
    settings: ReaderSettingsRepository,
    nickname: MutableState<Any?>,
    loggedIn: MutableState<Boolean>,
) {
    settings.update(PlazaStateSetter(12, nickname))
    loggedIn.value = true
}
