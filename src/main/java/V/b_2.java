// Maps renamed library names of package V to the real Compose classes (one place per name, shared by all callers).
package V;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.admin.ui2.SaveButtonLabel;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * rememberComposableLambda(key, tracked = true, block, composer) with the obfuscated (key, block, composer) order. A
 * SaveButtonLabel (a class with a composable invoke(RowScope), no function type; ui2 BookDetailSheet) goes in as the
 * button-content function that calls it.
 */
public final class b_2 {
    public static ComposableLambda b(int key, Object block, Composer composer) {
        if (block instanceof SaveButtonLabel) {
            SaveButtonLabel label = (SaveButtonLabel) block;
            block = (Function3<Object, Composer, Integer, Unit>) (scope, c, changed) -> {
                label.invoke((RowScope) scope, c, changed);
                return Unit.INSTANCE;
            };
        }
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
