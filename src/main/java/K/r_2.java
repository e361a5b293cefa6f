// Maps K.r_2 (renamed library name): b = material3 TopAppBar (title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors).
package K;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class r_2 {
    private r_2() {}

    /** TopAppBar (TopBarCompat: nulls and a 0 height take its defaults). */
    public static void b(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions, float expandedHeight,
                         WindowInsets windowInsets, TopAppBarColors colors, Composer composer, int changed) {
        TopBarCompatKt.TopBarCompat(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, composer, changed);
    }
}
