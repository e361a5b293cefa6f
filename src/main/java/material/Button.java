// Maps material.Button (renamed library name): show = material3 Button (K.I0_2.b), masks unchanged.
package material;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

@SuppressWarnings("rawtypes")
public final class Button {
    private Button() {}

    public static void show(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation,
                            BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Object content,
                            Composer composer, int changed, int defaults) {
        K.I0_2.b(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, (Function3) content,
                composer, changed, defaults);
    }
}
