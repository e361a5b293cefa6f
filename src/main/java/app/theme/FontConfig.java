// Own class missing from the first commit: FontConfig, the Java callers' name for the reader theme (app.theme.ReaderTheme extends it); color = its text colour as a packed Long.
package app.theme;

public abstract class FontConfig {
    public final long color;

    protected FontConfig(long color) {
        this.color = color;
    }
}
