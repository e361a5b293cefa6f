/*
 * Composable lambda that shows one text label, built from the stored int and a fixed suffix,
 * through TitleText.show.
 */
package app.reader;

import builders.ComposerUtil;
import kotlin.Unit;
import functions.SuspendFunction2;
import material.TitleText;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class LabelComposable implements SuspendFunction2 {
    public final int $fenHao;

    public LabelComposable(int fenHao) {
        this.$fenHao = fenHao;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        // The label is redrawn unless the low two bits of changed are exactly 2 and the composer
        // reports skipping. For example, changed 6 (low bits 10) while skipping jumps to the group
        // end.
        if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) currentComposer).getSkipping()) {
            TitleText.show(ComposerUtil.appendLabel(new StringBuilder(), this.$fenHao, "分"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, currentComposer, 0, 0, 131070);
        } else {
            ((ComposerImpl) currentComposer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
