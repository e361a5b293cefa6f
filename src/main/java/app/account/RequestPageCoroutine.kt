/*
 * Suspends until the settings repository applies an IntUpdate built from fontIndex and 4.
 */
package app.account

import app.reader.IntUpdate
import app.settings.ReaderSettingsRepository
import app.settings.update

private suspend fun requestPageCoroutine(
    settings: ReaderSettingsRepository,
    fontIndex: Int,
) {
    settings.update(IntUpdate(fontIndex, 4))
}
