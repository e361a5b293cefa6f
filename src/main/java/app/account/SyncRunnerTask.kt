// Own class missing from the first commit: app.account.SyncRunner, ui2 LaunchTask kind 4's launchable form of runSync.
package app.account

import androidx.compose.runtime.MutableState
import app.settings.AppSettingsRepository
import app.sync.SyncRepository
import kotlinx.coroutines.CoroutineScope

/** LaunchTask has set [syncing] and cleared [message]: runSync with the same states ([lastSyncTime] is the card's time). */
class SyncRunner(
    private val repository: SyncRepository,
    private val settings: AppSettingsRepository,
    private val syncing: MutableState<Boolean>,
    private val lastSyncTime: MutableState<Long>,
    private val message: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") c: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(s: CoroutineScope) = runSync(repository, settings, syncing, lastSyncTime, message)
}
