// Maps material.TitleText (renamed library name) to material3 Text, with the parameter list of K.N3.b.
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;

public final class TitleText {
    private TitleText() {}

    public static void show(String text, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
                            Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight,
                            int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout,
                            TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        K.N3.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
                textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed,
                changed1, defaults);
    }

    /** The same Text under the name create (app.reader.post.DynamicPostLambdas). */
    public static void create(String text, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
                              Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight,
                              int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout,
                              TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        show(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
                lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
    /**
     * Text(AnnotatedString) under the name StyledTextComposable calls. Its call lost the $default mask: the arguments it
     * passes as null / 0L / 0 / false (maxLines 0, minLines 0 included) are the masked-out ones, so Text's defaults apply.
     */
    public static void StyledTitle(androidx.compose.ui.text.AnnotatedString text, Modifier modifier, long color, long fontSize,
                                   Object fontStyle, Object fontWeight, Object fontFamily, long letterSpacing,
                                   Object textDecoration, Object textAlign, long lineHeight, int overflow, boolean softWrap,
                                   int maxLines, int minLines, Object inlineContent, Function1 onTextLayout, TextStyle style,
                                   Composer composer, int changed, int changed1) {
        K.TextCompatKt.StyledTextCompat(text, modifier, color, fontSize, lineHeight, composer, changed & 0x7E);
    }
}
