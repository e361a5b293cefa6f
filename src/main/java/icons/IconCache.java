// Stands in for icons.IconCache: the cached material icons that ui2 IconComposables builds once (KeyboardArrowUp, NavigateNext, PlayArrow).
package icons;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class IconCache {
    private IconCache() {}

    public static ImageVector keyboardArrowUp;
    public static ImageVector navigateNext;
    public static ImageVector playArrow;
}
