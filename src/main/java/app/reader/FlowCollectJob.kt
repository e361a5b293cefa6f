/*
 * Collects the preferences' settings flow and does nothing with each emitted value.
 */
package app.reader

import app.settings.settings
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.FlowCollectJob(viewModel: ReaderViewModel) {
    viewModel.preferences.settings.collect { userPrefs ->
    }
}
