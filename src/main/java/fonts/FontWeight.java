// Maps fonts.FontWeight (renamed library name): semiBold = Compose's FontWeight.SemiBold.
package fonts;

public final class FontWeight {
    private FontWeight() {}

    public static final androidx.compose.ui.text.font.FontWeight semiBold = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
}
