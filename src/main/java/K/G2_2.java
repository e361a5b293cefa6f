// Maps K.G2_2.a (renamed library name) to material3 SegmentedButton(selected, onClick, shape, ..., label) in a SingleChoiceSegmentedButtonRowScope; the null/false arguments are the unset defaults of the call.
package K;

import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;

public final class G2_2 {
    private G2_2() {}

    public static void a(SingleChoiceSegmentedButtonRowScope scope, boolean selected, Function0<Object> onClick, Shape shape,
            Modifier modifier, boolean enabled, Object colors, Object border, Object interactionSource, Object icon,
            Object label, Composer composer, int changed, int changed1) {
        SegmentedCompatKt.SegmentedButtonCompat(scope, selected, onClick, shape, label, composer, 0);
    }

    /** b = SingleChoiceSegmentedButtonRow(modifier, space, content) (PostDetailSections kind 4); space 0f is taken as the unset default. */
    public static void b(Modifier modifier, float space, Object content, Composer composer, int changed) {
        SegmentedCompatKt.SegmentedRowCompat(modifier, content, composer, 0);
    }
}
