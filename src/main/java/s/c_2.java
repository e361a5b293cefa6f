// Maps renamed library names of package s to the real Compose classes (one place per name, shared by all callers).
package s;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Spacer(modifier) with the obfuscated (composer, modifier) order. */
public final class c_2 {
    public static void b(Composer composer, Modifier modifier) { SpacerKt.Spacer(modifier, composer, 0); }
    /** BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content) with the composer and masks (CommentPanelContent). */
    public static void a(Modifier modifier, androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints, Object content, Composer composer, int changed, int defaults) {
        androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(modifier, alignment, propagateMinConstraints, (kotlin.jvm.functions.Function3) content, composer, changed, defaults);
    }
    /** Spacer(modifier, composer, changed) in the library's own order (ComposeSectionLambda). */
    public static void Spacer(Modifier modifier, Composer composer, int changed) { SpacerKt.Spacer(modifier, composer, changed); }
}
