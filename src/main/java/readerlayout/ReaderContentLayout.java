// Stands in for readerlayout.ReaderContentLayout: the reader toolbar's icon tints that ui2 IconComposables reads (guess: text colour when active, muted when not).
package readerlayout;

import theme.AppColors;

public final class ReaderContentLayout {
    private ReaderContentLayout() {}

    public static final long ActiveTint = AppColors.textPrimary;
    public static final long InactiveTint = AppColors.muted;
}
