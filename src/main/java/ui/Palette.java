// Maps ui.Palette (BooklistItemContent's 本数 colour) to theme.AppColors.
package ui;

public final class Palette {
    private Palette() {}

    public static final long secondary = theme.AppColors.textSecondary;
}
