// Maps material.Scaffold (renamed library name): show = material3 TopAppBar with an explicit composer and $changed (through ScaffoldTopBar), as ui2 TitleBarLambda kind 7 calls it.
package material;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class Scaffold {
    private Scaffold() {}

    public static void show(Object title, Modifier modifier, Object navigationIcon, Object actions, float expandedHeight,
                            WindowInsets windowInsets, TopAppBarColors colors, Composer composer, int changed) {
        ScaffoldTopBarKt.ScaffoldTopBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, composer, changed);
    }
}
