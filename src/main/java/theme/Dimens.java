// theme.Dimens, written for BookDetailLambda (its header card's corner radius; the first commit has it nowhere).
package theme;

public final class Dimens {
    private Dimens() {}

    /** Corner radius of a card, in dp (guess: the 14 dp the app's cards round with, app.ui.theme.ButtonCornerRadius). */
    public static final float cardRadius = 14f;
}
