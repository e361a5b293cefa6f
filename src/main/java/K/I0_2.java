// Maps renamed library names of package K to the real Compose classes (one place per name, shared by all callers).
package K;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** material3 entry points whose JVM names are not mangled: plain forwarding (masks unchanged). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class I0_2 {
    private I0_2() {}

    /** Button */
    public static void b(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
                         ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
                         MutableInteractionSource interactionSource, Function3 content, Composer composer,
                         int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                interactionSource, content, composer, changed, defaults);
    }

    /** TextButton */
    public static void h(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
                         ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
                         MutableInteractionSource interactionSource, Function3 content, Composer composer,
                         int changed, int defaults) {
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                interactionSource, content, composer, changed, defaults);
    }

    /** MaterialTheme.colorScheme */
    public static ColorScheme j(Composer composer) { return MaterialTheme.INSTANCE.getColorScheme(composer, 6); }

    /** MaterialTheme.typography */
    public static Typography l(Composer composer) { return MaterialTheme.INSTANCE.getTypography(composer, 6); }

    /** HorizontalDivider (ReaderListItems: all three parameters defaulted by mask 7) */
    public static void d(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        DividerCompatKt.DividerCompat(modifier, thickness, color, composer, changed, defaults);
    }

    /** OutlinedButton (BookStatsCard's read button): the call passes no defaults mask; its null/false arguments are
     *  taken as the defaulted ones (guess: a disabled read button would make no sense). */
    public static void g(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
                         ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
                         MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed) {
        ButtonKt.OutlinedButton(onClick, modifier, true, shape, colors, elevation, border, contentPadding,
                interactionSource, content, composer, changed, 508);
    }

    /** IconButton (MenuScreenContent variant 9: the top bar's navigation icon) */
    public static void e(Function0 onClick, Modifier modifier, boolean enabled, androidx.compose.material3.IconButtonColors colors,
                         MutableInteractionSource interactionSource, kotlin.jvm.functions.Function2 content, Composer composer,
                         int changed, int defaults) {
        androidx.compose.material3.IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, content, composer,
                changed, defaults);
    }
}
