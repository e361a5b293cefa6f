/*
 * Fills the card's initial state from the first value of each settings flow, defaulting to 0L
 * (never synced), true and "guest".
 */
package app.account

import androidx.compose.runtime.MutableState
import app.settings.AppSettingsRepository
import kotlinx.coroutines.flow.first

internal suspend fun loadSyncStatus(
    settings: AppSettingsRepository,
    lastSyncEpochMillis: MutableState<Long>,
    autoSync: MutableState<Boolean>,
    userName: MutableState<String>,
) {
    lastSyncEpochMillis.value = settings.lastSyncFlow.first() ?: 0L
    autoSync.value = settings.autoUpdateFlow.first() ?: true
    userName.value = settings.userNameFlow.first() ?: "guest"
}
