// Maps strings.StringUtils (renamed library name) to kotlin.text.StringsKt: trim(text) = trim, isBlank(text) = isBlank.
package strings;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {}

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
