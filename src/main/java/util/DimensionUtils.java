// Stands in for util.DimensionUtils: the cached material icons that ui2 IconComposables builds once (KeyboardArrowDown, NavigateBefore).
package util;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class DimensionUtils {
    private DimensionUtils() {}

    public static ImageVector keyboardArrowDown;
    public static ImageVector navigateBefore;
}
