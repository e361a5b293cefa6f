// Written for SettingsScreen: its three cache buttons' labels, the offline-cache section's (SaveNoteAction 3 clears the chapter cache;
// guess: the second button the book metadata, the full-width one all offline caches, as OfflineCacheContent's three buttons).
package app.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ReadingStatsUiState {
    val firstButtonContent: @Composable RowScope.() -> Unit = clearChapterCacheButton
    val secondButtonContent: @Composable RowScope.() -> Unit = clearBookMetadataButton
    val fullWidthButtonContent: @Composable RowScope.() -> Unit = clearAllOfflineCacheButton
}
