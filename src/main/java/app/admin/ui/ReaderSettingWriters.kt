// The ReaderSettingsRepository writers ValueChangeHandler calls (fields of ReaderSettings, two plain keys), written from that caller.
package app.admin.ui

import androidx.datastore.preferences.core.stringPreferencesKey
import app.settings.ReaderSettings
import app.settings.ReaderSettingsRepository
import app.settings.update

suspend fun ReaderSettingsRepository.updateCheckIntervalHours(hours: String) = update { it[stringPreferencesKey("update_check_interval_hours")] = hours }

suspend fun ReaderSettingsRepository.updateSyncPrimary(primary: String) = update { it[stringPreferencesKey("sync_primary")] = primary }

/** "仅 WiFi 预加载" */
suspend fun ReaderSettingsRepository.updateAdminSubmitBooks(wifiOnly: Boolean) = update(fun(s: ReaderSettings) = s.copy(prefetchWifiOnly = wifiOnly))

/** "向后预读" (0..8 chapters) */
suspend fun ReaderSettingsRepository.updateAdminDraftJumpHour(next: Int) = update(fun(s: ReaderSettings) = s.copy(prefetchNext = next))

/** "向前预读" (0..4 chapters) */
suspend fun ReaderSettingsRepository.updateAdminDraftRewindLevel(prev: Int) = update(fun(s: ReaderSettings) = s.copy(prefetchPrev = prev))

/** "连续无缝滚动" */
suspend fun ReaderSettingsRepository.updateAdminChapterFeedback(continuous: Boolean) = update(fun(s: ReaderSettings) = s.copy(continuousScroll = continuous))
