// Maps K.N3.b (renamed library name) to material3 Text(...) with explicit composer, $changed, $changed1, $default (masks forwarded verbatim).
package K;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;

/**
 * Lets Java call sites pass the composer and the $changed, $changed1 and $default masks
 * explicitly, using the Compose calling convention directly.
 */
public final class N3 {
    private N3() {}

    /**
     * Text's parameters keep their order. Colour, font size, letter spacing and line height arrive
     * as packed longs, and the style-like values arrive as Object. Nothing is converted here.
     */
    public static void b(String text, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
                         Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight,
                         int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout,
                         TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // The masks are forwarded untouched, so each bit still points at the same parameter
        // position. That holds only while TextCompat lists its parameters in this same order.
        TextCompatKt.TextCompat(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
                composer, changed, changed1, defaults);
    }

    /** The same material3 Text under the name DetailDialogContent calls. */
    public static void Text(String text, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
                            Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight,
                            int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout,
                            TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // A second name for b with identical arguments and masks, so a change to b applies to
        // both.
        b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
                lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
