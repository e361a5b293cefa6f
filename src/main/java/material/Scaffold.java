// Maps material.Scaffold (renamed library name): show = material3 TopAppBar with an explicit composer and $changed (through K.TopBarCompat), as ui2 TitleBarLambda kind 7 calls it.
package material;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import K.TopBarCompatKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class Scaffold {
    private Scaffold() {}

    public static void show(Object title, Modifier modifier, Object navigationIcon, Object actions, float expandedHeight,
                            WindowInsets windowInsets, TopAppBarColors colors, Composer composer, int changed) {
        TopBarCompatKt.TopBarCompat((Function2) title, modifier, (Function2) navigationIcon, (Function3) actions, expandedHeight, windowInsets, colors,
            composer, changed);
    }
}
