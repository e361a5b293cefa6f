package app.account

import app.settings.ReaderSettingsRepository

/**
 * Only fontFamily changes; copy keeps every other reader setting as it was.
 */
internal suspend fun saveReaderSetting(settings: ReaderSettingsRepository, value: String) {
    settings.update { it.copy(fontFamily = value) }
}
