// Maps material3 FilterChip called with an explicit composer (ComposeSectionLambda) to ChipKt.FilterChip.
package K;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class FilterChips {
    private FilterChips() {}

    /**
     * The caller passes the zero values (null, false) of the parameters it leaves at their defaults, and no $default
     * mask: parameters 3 to 11 (modifier ... interactionSource) take FilterChip's defaults.
     */
    public static void FilterChip(boolean selected, Function0 onClick, Object label, Modifier modifier, boolean enabled,
                                  Object leadingIcon, Object trailingIcon, Shape shape, SelectableChipColors colors,
                                  SelectableChipElevation elevation, BorderStroke border, MutableInteractionSource interactionSource,
                                  Composer composer, int changed, int changed1) {
        ChipKt.FilterChip(selected, onClick, (Function2) label, modifier, enabled, (Function2) leadingIcon, (Function2) trailingIcon,
                shape, colors, elevation, border, interactionSource, composer, changed, changed1, 0xFF8);
    }
}
