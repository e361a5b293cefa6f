/*
 * Wraps the app_settings preference store: each flow maps the store data to one ChapterInfo key,
 * while the suspend getters take one snapshot with first() and fill in defaults such as 0,
 * "guest", true or the built-in server address. The setters write through DataStore edit. The
 * server-address and login setters then pass the same value to BackendClient, so the store and the
 * client agree once the call returns. connectBackend is the start-up path that hands BackendClient
 * the stored address, the device id and the token.
 */
package app.settings

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.telvanix.reader.data.api.BackendClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.util.UUID

class AppSettingsRepository(private val appContext: Context) {

    val context: Context get() = appContext

    /**
     * Each flow emits again whenever the store changes and yields null for an unset key, without
     * the defaults the getters apply; this one reads the lastCheckTime key.
     */
    val lastSyncFlow: Flow<Long?> = appContext.appSettingsStore.data.map { it[ChapterInfo.lastCheckTime] }
    val userNameFlow: Flow<String?> = appContext.appSettingsStore.data.map { it[ChapterInfo.userName] }
    val tokenFlow: Flow<String?> = appContext.appSettingsStore.data.map { it[ChapterInfo.token] }
    val autoUpdateFlow: Flow<Boolean?> = appContext.appSettingsStore.data.map { it[ChapterInfo.autoUpdate] }
    val serverUrlFlow: Flow<String?> = appContext.appSettingsStore.data.map { it[ChapterInfo.serverUrl] }
    val deviceIdFlow: Flow<String?> = appContext.appSettingsStore.data.map { it[ChapterInfo.deviceId] }
    val lastPromptFlow: Flow<Long?> = appContext.appSettingsStore.data.map { it[ChapterInfo.lastPrompt] }
    val userRoleFlow: Flow<String?> = appContext.appSettingsStore.data.map { it[ChapterInfo.userRole] }
    val ignoredLinesFlow: Flow<String?> = appContext.appSettingsStore.data.map { it[ChapterInfo.ignoredLines] }

    suspend fun getStoredVersion(): Int? {
        // Null when no version has been stored; no default is applied.
        return appContext.appSettingsStore.data.first()[ChapterInfo.storedVersion]
    }

    suspend fun getLastCheckTime(): Long {
        return appContext.appSettingsStore.data.first()[ChapterInfo.lastCheckTime] ?: 0L
    }

    suspend fun getUserName(): String {
        return appContext.appSettingsStore.data.first()[ChapterInfo.userName] ?: "guest"
    }

    suspend fun getToken(): String? {
        return appContext.appSettingsStore.data.first()[ChapterInfo.token]
    }

    suspend fun getAutoUpdate(): Boolean {
        return appContext.appSettingsStore.data.first()[ChapterInfo.autoUpdate] ?: true
    }

    suspend fun getServerUrl(): String {
        return appContext.appSettingsStore.data.first()[ChapterInfo.serverUrl] ?: "https://app-server.example"
    }

    suspend fun getOrCreateDeviceId(): String {
        val store = appContext.appSettingsStore
        val deviceId = store.data.first()[ChapterInfo.deviceId]
        // A missing or blank id is replaced by a new random UUID, which is stored so that later
        // calls return the same value.
        if (deviceId.isNullOrBlank()) {
            val newId = UUID.randomUUID().toString()
            store.edit { it[ChapterInfo.deviceId] = newId }
            return newId
        }
        return deviceId
    }

    suspend fun getLastPromptTime(): Long {
        return appContext.appSettingsStore.data.first()[ChapterInfo.lastPrompt] ?: 0L
    }

    suspend fun getIgnoredLines(): Set<String> {
        val raw = appContext.appSettingsStore.data.first()[ChapterInfo.ignoredLines] ?: ""
        // The value holds one entry per line; blank lines and duplicates drop out, so "a\n\nb\na"
        // gives {"a", "b"}.
        return if (raw.isBlank()) emptySet() else raw.split("\n").filter { it.isNotBlank() }.toSet()
    }

    suspend fun isMuted(): Boolean {
        // True only while the stored last check time is later than the clock; with nothing stored
        // it reads 0, so the result is false.
        return getLastCheckTime() > System.currentTimeMillis()
    }

    // Drops a stored server URL that still points at a vercel.app host
    suspend fun migrateLegacyServerUrl() {
        val store = appContext.appSettingsStore
        val current = store.data.first()[ChapterInfo.serverUrl]
        if (!current.isNullOrBlank() && current.contains("vercel.app", ignoreCase = true)) {
            // Afterwards getServerUrl falls back to its built-in address.
            store.edit { it.remove(ChapterInfo.serverUrl) }
        }
    }

    suspend fun setSyncInterval(interval: Int) {
        appContext.appSettingsStore.edit { it[ChapterInfo.syncInterval] = interval }
    }

    /** Stores the backend address and points [BackendClient] (and so the book source) at it. */
    suspend fun setServerUrl(url: String) {
        appContext.appSettingsStore.edit { it[ChapterInfo.serverUrl] = url }
        BackendClient.setBaseUrl(url.removeSuffix("/"))
    }

    /** Stores a signed-in user's name and token; later backend calls carry the token. */
    suspend fun saveLogin(userName: String?, token: String, role: String? = null) {
        appContext.appSettingsStore.edit { prefs ->
            userName?.let { prefs[ChapterInfo.userName] = it }
            prefs[ChapterInfo.userRole] = role ?: "reader"
            prefs[ChapterInfo.token] = token
        }
        // Runs only after the edit has completed, so the client gets the token that is now stored.
        BackendClient.setAuthToken(token)
    }

    /** Signs out: the name, token and role are dropped (getUserName answers "guest") and the client sends no token. */
    suspend fun logout() {
        appContext.appSettingsStore.edit { prefs ->
            prefs.remove(ChapterInfo.userName)
            prefs.remove(ChapterInfo.token)
            prefs.remove(ChapterInfo.userRole)
        }
        BackendClient.setAuthToken(null)
    }

    /** At start-up: applies the stored server address, device id and token to [BackendClient]. */
    suspend fun connectBackend() {
        // Runs first so that an address it removes is not handed to the client below.
        migrateLegacyServerUrl()
        BackendClient.setBaseUrl(getServerUrl().removeSuffix("/"))
        BackendClient.setDeviceId(getOrCreateDeviceId())
        BackendClient.setAuthToken(getToken())
    }
}
