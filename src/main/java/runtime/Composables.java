// Maps runtime.Composables (renamed library name): empty = Composer.Empty, the slot sentinel of a first composition.
package runtime;

public final class Composables {
    private Composables() {}

    public static final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
    /** The same sentinel under the name EMPTY (ui2 TitleBarLambda). */
    public static final Object EMPTY = empty;
}
