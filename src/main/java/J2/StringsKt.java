// Maps J2.StringsKt (kotlin.text.StringsKt): startsWith(text, prefix, ignoreCase).
package J2;

public final class StringsKt {
    private StringsKt() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
