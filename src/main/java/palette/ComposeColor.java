// Maps palette.ComposeColor (renamed androidx.compose.ui.graphics.Color, a value class Java cannot unbox): value = the packed colour.
package palette;

public final class ComposeColor {
    public final long value;

    public ComposeColor(long value) {
        this.value = value;
    }
}
