/*
 * Composable content lambdas that each pass one fixed placeholder string and AppColors.primary to
 * N3.b. The variant picks the string, and four shared instances cover variants 0 to 3. Variants 0
 * and 3 use the same text. When Compose reports no change and the composer is skipping, a branch
 * skips its group instead of calling N3.b.
 */
package app.reader.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import K.N3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.AppColors;

public final class PromptComposable implements Function2 {
    public final int variant;
    public static final PromptComposable PROMPT_FIRST = new PromptComposable(0);

    public static final PromptComposable PROMPT_SECOND = new PromptComposable(1);

    public static final PromptComposable PROMPT_THIRD = new PromptComposable(2);

    public static final PromptComposable PROMPT_FOURTH = new PromptComposable(3);

    /**
     * Every variant above 2, not only 3, falls into the default branch.
     */
    public PromptComposable(final int i) {
        this.variant = i;
    }

    public final Object invoke(Object composer, Object intObj) {
        switch (this.variant) {
            case 0:
                final Composer composerA = (Composer) composer;
                // Only when the low two bits equal 2 and getSkipping() is true is the group
                // skipped. For example, 6 & 3 = 2 skips while skipping, but 5 & 3 = 1 always calls
                // N3.b.
                if ((((Number) intObj).intValue() & 3) != 2 || !((ComposerImpl) composerA).getSkipping()) {
                    // The three trailing ints are the same in every branch and are passed through
                    // unchanged.
                    N3.b("说点什么…", null, AppColors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerA, 390, 0, 131066);
                } else {
                    ((ComposerImpl) composerA).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                final Composer composerB = (Composer) composer;
                if ((((Number) intObj).intValue() & 3) != 2 || !((ComposerImpl) composerB).getSkipping()) {
                    N3.b("新建书单名称", null, AppColors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerB, 390, 0, 131066);
                } else {
                    ((ComposerImpl) composerB).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                final Composer composerC = (Composer) composer;
                if ((((Number) intObj).intValue() & 3) != 2 || !((ComposerImpl) composerC).getSkipping()) {
                    N3.b("给 TA 贴个标签…", null, AppColors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerC, 390, 0, 131066);
                } else {
                    ((ComposerImpl) composerC).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                final Composer composerD = (Composer) composer;
                if ((((Number) intObj).intValue() & 3) != 2 || !((ComposerImpl) composerD).getSkipping()) {
                    N3.b("说点什么…", null, AppColors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerD, 390, 0, 131066);
                } else {
                    ((ComposerImpl) composerD).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
