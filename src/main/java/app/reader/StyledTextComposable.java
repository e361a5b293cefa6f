/*
 * Composable lambda that draws a styled AnnotatedString through TitleText.StyledTitle. It uses the
 * captured color, a font size in sp and a second text unit scaled by scaledSize.
 */
package app.reader;

import kotlin.Unit;
import functions.SuspendFunction2;
import material.TitleText;
import palette.ComposeColor;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.text.AnnotatedString;
import ui.ModifierCompanion;
import units.DimensionUtils;

public final class StyledTextComposable implements SuspendFunction2 {
    public final int $fontSize;
    public final float $scaledSize;
    public final ComposeColor $textColor;
    public final AnnotatedString $styledText;

    public StyledTextComposable(int fontSize, float scaledSize, ComposeColor textColor, AnnotatedString styledText) {
        this.$fontSize = fontSize;
        this.$scaledSize = scaledSize;
        this.$textColor = textColor;
        this.$styledText = styledText;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        // The text is redrawn unless the low two bits of changed are 2 and the composer is
        // skipping; in that case the composer jumps to the group end.
        if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) currentComposer).getSkipping()) {
            // The second size is fontSize times scaledSize: fontSize 16 with scaledSize 1.5 gives
            // 24.0 for that unit, while the first size stays at 16 sp.
            TitleText.StyledTitle(this.$styledText, androidx.compose.foundation.layout.c_2.c(ModifierCompanion.INSTANCE, 1.0f), this.$textColor.value, DimensionUtils.sp(this.$fontSize), null, null, null, 0L, null, null, DimensionUtils.createTextUnit(4294967296L, this.$fontSize * this.$scaledSize), 0, false, 0, 0, null, null, null, currentComposer, 48, 0);
        } else {
            ((ComposerImpl) currentComposer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
