// Own helper missing from the first commit: builders.ComposerUtil, the label text its callers build (appendLabel: the number, then the suffix).
package builders;

public final class ComposerUtil {
    private ComposerUtil() {}

    /** Appends value and then suffix to builder and returns its text: (builder, 8, "分") gives "8分". */
    public static String appendLabel(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
