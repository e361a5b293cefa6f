// Maps K.E0_2.a (renamed library name) to material3 Icon(imageVector, contentDescription, modifier, tint) with explicit composer, $changed, $default.
package K;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class E0_2 {
    private E0_2() {}

    public static void a(ImageVector icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        IconCompatKt.IconCompat(icon, contentDescription, modifier, tint, composer, changed, defaults);
    }

    /** The same material3 Icon under the name DetailDialogContent calls. */
    public static void Icon(ImageVector icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        a(icon, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
