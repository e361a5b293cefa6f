// Maps androidx.compose.foundation.layout.b_2 (renamed library name): a = BoxScopeInstance (internal to Kotlin, reachable from Java).
package androidx.compose.foundation.layout;

public final class b_2 {
    private b_2() {}

    public static final BoxScope a = BoxScopeInstance.INSTANCE;
}
