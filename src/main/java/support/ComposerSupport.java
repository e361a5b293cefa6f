// Own helpers support.ComposerSupport (the outlined steps of data-class hashCode/toString): hashFloat folds a float into a hash, appendFloat ends a toString.
package support;

public final class ComposerSupport {
    private ComposerSupport() {
    }

    public static int hashFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static String appendFloat(StringBuilder builder, float value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
