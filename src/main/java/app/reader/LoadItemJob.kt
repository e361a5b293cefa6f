/*
 * Suspends while the view model loads chapters for the given partition key.
 */
package app.reader

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.LoadItemJob(
    viewModel: ReaderViewModel,
    partitionKey: String,
) {
    viewModel.loadChapters(partitionKey)
}
