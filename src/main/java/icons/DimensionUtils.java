// Maps icons.DimensionUtils (renamed material-icons holder; identification a guess from the labels): readSuccessIcon = Filled.EmojiEvents (阅读成就), closeIcon = Filled.Close.
package icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class DimensionUtils {
    private DimensionUtils() {}

    public static ImageVector readSuccessIcon() { return androidx.compose.material.icons.filled.EmojiEventsKt.getEmojiEvents(Icons.Filled.INSTANCE); }

    public static ImageVector closeIcon() { return androidx.compose.material.icons.filled.CloseKt.getClose(Icons.Filled.INSTANCE); }
}
