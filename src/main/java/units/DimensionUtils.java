// Maps units.DimensionUtils (renamed androidx.compose.ui.unit TextUnit helpers): sp(n) = n.sp, createTextUnit(type, value) = TextUnit(value, type), both packed as a.a_2 packs them.
package units;

public final class DimensionUtils {
    private DimensionUtils() {}

    public static long sp(int value) { return a.a_2.w(value); }

    public static long createTextUnit(long type, float value) { return a.a_2.A(type, value); }
}
