// Maps renamed library names of package V to the real Compose classes (one place per name, shared by all callers).
package V;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * rememberComposableLambda(key, tracked = true, block, composer) with the obfuscated (key, block, composer) order. A class
 * with a composable invoke(scope) and no erased invoke (SaveButtonLabel; ui2 BookDetailSheet) goes in through
 * composition.bridged.
 */
public final class b_2 {
    public static ComposableLambda b(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, composition.ComposableLambdaKt.bridged(block), composer, 54);
    }
}
