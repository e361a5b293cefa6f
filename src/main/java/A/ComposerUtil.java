// Maps A.ComposerUtil.concat (renamed stdlib string helper): the parts joined as a Kotlin string template joins them (null as "null").
package A;

public final class ComposerUtil {
    private ComposerUtil() {}

    public static String concat(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        return text.toString();
    }
}
