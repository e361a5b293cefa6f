/*
 * Waits 30 seconds, then checks every 30 seconds and sets isIdle once the time since
 * lastActivityAt reaches the configured minutes. The settings are read only once, and the loop
 * runs until the coroutine is cancelled.
 */
package app.reader

import compose.MutableState
import kotlinx.coroutines.delay

suspend fun idleTimeoutCheck(
    lastActivityAt: MutableState<Long>,
    uiState: MutableState<ReaderUiState>,
    isIdle: MutableState<Boolean>
) {
    if (!uiState.value.settings.idleReminderEnabled) return
    val idleTimeoutMs = uiState.value.settings.idleReminderMinutes * 60_000L
    delay(30_000)
    while (true) {
        if (!isIdle.value) {
            val elapsed = System.currentTimeMillis() - lastActivityAt.value
            if (elapsed >= idleTimeoutMs) isIdle.value = true
        }
        delay(30_000)
    }
}
