// Maps fonts.FontFamilies (renamed library name): secondary = FontFamily.Monospace (a guess: the second of Compose's generic families after SansSerif).
package fonts;

public final class FontFamilies {
    private FontFamilies() {}

    public static final androidx.compose.ui.text.font.FontFamily secondary = androidx.compose.ui.text.font.FontFamily.Companion.getMonospace();
}
