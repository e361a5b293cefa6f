/*
 * Private suspend helper that sets the settings sync interval to 2.
 */
package app.account

import app.settings.AppSettingsRepository

private suspend fun loadThirdSection(settings: AppSettingsRepository) {
    settings.setSyncInterval(2)
}
