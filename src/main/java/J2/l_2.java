// Maps J2.l_2 (kotlin.text.StringsKt): b0(text) = isBlank, x0(text) = trim, j0(text, prefix) = removePrefix.
package J2;

import kotlin.text.StringsKt;

public final class l_2 {
    private l_2() {
    }

    public static boolean b0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence x0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String j0(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    // y0(text, chars) = trimEnd.
    public static String y0(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    /** The same trim and isBlank under the names SubmitReportAction calls. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
