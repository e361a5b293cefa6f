/*
 * Private suspend helper that sets the settings sync interval to 0.
 */
package app.account

import app.settings.AppSettingsRepository

private suspend fun loadFirstSection(settings: AppSettingsRepository) {
    settings.setSyncInterval(0)
}
