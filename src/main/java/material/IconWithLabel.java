// Maps material.IconWithLabel (renamed library name) to material3 Icon(ImageVector, ...), tint as Long.
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import K.IconCompatKt;

public final class IconWithLabel {
    private IconWithLabel() {}

    public static void show(ImageVector icon, String contentDescription, Modifier modifier, long tint, Composer composer,
                            int changed, int defaults) {
        IconCompatKt.IconCompat(icon, contentDescription, modifier, tint, composer, changed, defaults);
    }

    /** The same Icon under the name ui2 IconComposables calls. */
    public static void Icon(ImageVector icon, String contentDescription, Modifier modifier, long tint, Composer composer,
                            int changed, int defaults) {
        IconCompatKt.IconCompat(icon, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
