// Bridge for i1.f_2: makes androidx.core's package-private AccessibilityNodeInfoCompat.getActionSymbolicName reachable.
package androidx.core.view.accessibility;

public final class ActionSymbolicNames {
    private ActionSymbolicNames() {}

    public static String of(int action) {
        return AccessibilityNodeInfoCompat.getActionSymbolicName(action);
    }
}
