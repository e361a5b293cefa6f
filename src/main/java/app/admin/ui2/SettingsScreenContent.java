/*
 * Composes an I0_2.b call whose first argument is a remembered SubmitAction, whose third argument
 * is !isSaving, and whose content is a SaveButtonLabel. Variant 0 pairs SubmitAction variant 0
 * with SaveButtonLabel variant 1. Every other variant pairs SubmitAction variant 1 with
 * SaveButtonLabel variant 2. The four MutableStates are never read here; they are carried into
 * SubmitAction, which reads them when it runs.
 */
package app.admin.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import K.I0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScope;

public final class SettingsScreenContent implements Function2 {
    public final int variant;
    public final D2.g_2 onSubmit;
    /**
     * Captured at construction and final. It is negated into the third argument of I0_2.b and
     * passed into SaveButtonLabel, so showing a different flag needs a new instance.
     */
    public final boolean isSaving;
    /**
     * The four states must hold the types SubmitAction expects for the chosen variant: three
     * Strings plus a Boolean for variant 0, and four Strings otherwise.
     */
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;

    public SettingsScreenContent(D2.g_2 callback, boolean saving, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        this.variant = i;
        this.onSubmit = callback;
        this.isSaving = saving;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        boolean saving = this.isSaving;
        MutableState fourth = this.fourthState;
        D2.g_2 onSubmit = this.onSubmit;
        MutableState third = this.thirdState;
        MutableState second = this.secondState;
        MutableState first = this.firstState;
        switch (i) {
            case 0: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Each branch opens a replace group with its own key around the remember step,
                    // so variant 0 and the default keep separate cached actions.
                    composerImpl.startReplaceGroup(1739365821);
                    boolean changed = composerImpl.changed(onSubmit);
                    Object remembered = composerImpl.rememberedValue();
                    // Rebuild the remembered submit action only when the callback changed.
                    if (changed || remembered == N.l_2.a) {
                        // Only onSubmit is compared, so the cached action keeps the four
                        // MutableState objects it was first built with. It still submits fresh
                        // text because it reads their values when invoked.
                        remembered = new SubmitAction(onSubmit, first, second, third, fourth, 0);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    composerImpl.endReplaceGroup();
                    // The label lambda ignores the changed flags it receives and always passes 0
                    // to SaveButtonLabel.invoke, reading saving from the captured local.
                    I0_2.b(
                            (Function0) remembered,
                            null,
                            !saving,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            V.b_2.b(-1836194374, (Function3) (scope, c, ch) -> { new SaveButtonLabel(saving, 1).invoke((RowScope) scope, (Composer) c, 0); return Unit.INSTANCE; }, composerImpl),
                            composerImpl,
                            805306368,
                            506);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            // Any variant other than 0 lands here. It mirrors case 0 except for the group key
            // -577203654, SubmitAction variant 1, SaveButtonLabel variant 2 and the key
            // 1776098714.
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-577203654);
                    boolean changed = composerImpl.changed(onSubmit);
                    Object remembered = composerImpl.rememberedValue();
                    if (changed || remembered == N.l_2.a) {
                        remembered = new SubmitAction(onSubmit, first, second, third, fourth, 1);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    composerImpl.endReplaceGroup();
                    I0_2.b(
                            (Function0) remembered,
                            null,
                            !saving,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            V.b_2.b(1776098714, (Function3) (scope, c, ch) -> { new SaveButtonLabel(saving, 2).invoke((RowScope) scope, (Composer) c, 0); return Unit.INSTANCE; }, composerImpl),
                            composerImpl,
                            805306368,
                            506);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
