// Maps runtime.ComposeNodeHelper (renamed library name): updateChangedFlags = Compose's RecomposeScopeImplKt.updateChangedFlags.
package runtime;

public final class ComposeNodeHelper {
    private ComposeNodeHelper() {}

    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
