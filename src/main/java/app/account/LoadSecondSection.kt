/*
 * Private suspend helper that sets the settings sync interval to 1.
 */
package app.account

import app.settings.AppSettingsRepository

private suspend fun loadSecondSection(settings: AppSettingsRepository) {
    settings.setSyncInterval(1)
}
