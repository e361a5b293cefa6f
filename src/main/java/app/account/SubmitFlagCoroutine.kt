/*
 * Suspends until the settings repository applies a FlagUpdate carrying the given boolean and 5.
 */
package app.account

import app.reader.FlagUpdate
import app.settings.ReaderSettingsRepository
import app.settings.update

internal suspend fun submitFlagCoroutine(
    settings: ReaderSettingsRepository,
    boolean: Boolean,
) {
    settings.update(FlagUpdate(boolean, 5))
}
