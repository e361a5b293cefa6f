// Maps i1.f_2 (renamed library name): c(action) = AccessibilityNodeInfoCompat.getActionSymbolicName(action).
package i1;

public final class f_2 {
    private f_2() {}

    public static String c(int action) {
        return androidx.core.view.accessibility.ActionSymbolicNames.of(action);
    }
}
