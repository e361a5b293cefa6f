// Maps icons.HighlightIcons (renamed material-icons holder): getHighlight() = Filled.Highlight, the 划词标注 icon of ui2 IconComposables.
package icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class HighlightIcons {
    private HighlightIcons() {}

    public static ImageVector getHighlight() { return androidx.compose.material.icons.filled.HighlightKt.getHighlight(Icons.Filled.INSTANCE); }
}
