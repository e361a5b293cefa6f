// Maps material.Button (renamed library name): show / textButton / iconButton = material3 Button / TextButton / IconButton (K.I0_2.b / h / e), masks unchanged.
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

/**
 * The raw Function0, Function2 and Function3 types below are forwarded unchecked, which this
 * suppression covers.
 */
@SuppressWarnings("rawtypes")
public final class Button {
    /**
     * The private constructor means the class is never built; it only holds static forwarding
     * methods.
     */
    private Button() {}

    /**
     * Every argument is passed on unchanged, so changed and defaults keep whatever bit meanings
     * the target gives them.
     */
    public static void show(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation,
                            BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Object content,
                            Composer composer, int changed, int defaults) {
        // content arrives as Object and is cast here. A value that is not a Function3 throws
        // ClassCastException at this cast, before the target runs.
        K.I0_2.b(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, (Function3) content,
                composer, changed, defaults);
    }

    /** textButton = material3 TextButton (K.I0_2.h), masks unchanged (TitleBarLambda kind 1). */
    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation,
                                  BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Object content,
                                  Composer composer, int changed, int defaults) {
        // Forwards the same way as show, with the same Function3 cast, but to K.I0_2.h.
        K.I0_2.h(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, (Function3) content, composer, changed, defaults);
    }

    /** iconButton = material3 IconButton (K.I0_2.e), masks unchanged (TitleBarLambda kind 6). */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, androidx.compose.material3.IconButtonColors colors,
                                  MutableInteractionSource interactionSource, Object content, Composer composer, int changed, int defaults) {
        // Unlike the other two methods, content is cast to Function2. This target takes no shape,
        // elevation, border or padding arguments, so callers drop those.
        K.I0_2.e(onClick, modifier, enabled, colors, interactionSource, (kotlin.jvm.functions.Function2) content, composer, changed, defaults);
    }
}
