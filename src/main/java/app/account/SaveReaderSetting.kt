/*
 * Replaces only the fontFamily of the stored reader settings; copy keeps every other field.
 */
package app.account

import app.settings.ReaderSettings
import app.settings.ReaderSettingsRepository
import app.settings.update

internal suspend fun saveReaderSetting(settings: ReaderSettingsRepository, value: String) {
    settings.update(fun(s: ReaderSettings) = s.copy(fontFamily = value))
}
