// Stands in for playback.PlaybackIcons: the cached Filled.Stop icon that ui2 IconComposables builds once (停止听书).
package playback;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class PlaybackIcons {
    private PlaybackIcons() {}

    public static ImageVector stop;
}
