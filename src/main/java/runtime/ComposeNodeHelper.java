// Maps runtime.ComposeNodeHelper (renamed library name): updateChangedFlags = Compose's RecomposeScopeImplKt.updateChangedFlags.
package runtime;

public final class ComposeNodeHelper {
    private ComposeNodeHelper() {}

    /**
     * Hands the int changed mask straight to Compose's updateChangedFlags and returns its result
     * unchanged.
     */
    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** mutableStateOf(value, policy). */
    public static <T> androidx.compose.runtime.MutableState<T> mutableStateOf$default(T value, androidx.compose.runtime.SnapshotMutationPolicy policy) {
        // Despite the $default name, callers must pass both value and policy; no default policy is
        // filled in.
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, policy);
    }
}
