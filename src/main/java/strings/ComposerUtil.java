// Maps strings.ComposerUtil (renamed library name): joinText(prefix, suffix, value) = the string template prefix + value + suffix.
package strings;

public final class ComposerUtil {
    private ComposerUtil() {}

    public static String joinText(String prefix, String suffix, Object value) { return prefix + value + suffix; }
}
