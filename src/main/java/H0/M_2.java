// Maps H0.M_2 (renamed library name: Compose's TextRange, as Java reads it): b = TextRange.Zero packed.
package H0;

public final class M_2 {
    private M_2() {}

    public static final long b = text.SelectionDefaults.collapsed;
}
