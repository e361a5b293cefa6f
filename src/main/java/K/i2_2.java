// Maps K.i2_2.a (renamed library name) to material3 CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap) with explicit composer, $changed, $default.
package K;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class i2_2 {
    private i2_2() {}

    public static void a(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, Composer composer, int changed, int defaults) {
        ProgressCompatKt.ProgressCompat(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults);
    }

    /** LinearProgressIndicator with a progress lambda (UpdateDialogContent's download bar), through LinearProgressCompat. */
    public static void b(kotlin.jvm.functions.Function0 progress, Modifier modifier, long color, long trackColor, int strokeCap,
                         float gapSize, kotlin.jvm.functions.Function1 drawStopIndicator, Composer composer, int changed) {
        ProgressCompatKt.LinearProgressCompat(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator, composer, changed);
    }
}
