// Maps K.q3_2 (renamed library name): a = material3 Surface (modifier, shape, color, contentColor, tonalElevation in dp as an Int, shadowElevation, border, content), through SurfaceCompat.
package K;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class q3_2 {
    private q3_2() {}

    public static void a(Modifier modifier, Shape shape, long color, long contentColor, int tonalElevation, float shadowElevation,
                         BorderStroke border, Function2 content, Composer composer, int changed, int defaults) {
        SurfaceCompatKt.SurfaceCompat(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer,
                changed, defaults);
    }
}
