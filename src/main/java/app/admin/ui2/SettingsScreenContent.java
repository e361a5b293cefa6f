package app.admin.ui2;

import D2.Function0;
import D2.Function2;
import K.I0_2;
import N.Composer;
import N.ComposerImpl;
import N.e0_2;
import r2.Unit;

/**
 * Draws a save button whose label comes from SaveButtonLabel. Variant 0 builds SubmitAction
 * variant 0, which reads the fourth state as Boolean; any other variant builds variant 1, which
 * reads it as String.
 */
public final class SettingsScreenContent implements Function2 {
    public final int variant;
    public final D2.g_2 onSubmit;
    public final boolean isSaving;
    public final e0_2 firstState;
    public final e0_2 secondState;
    public final e0_2 thirdState;
    public final e0_2 fourthState;

    public SettingsScreenContent(D2.g_2 callback, boolean saving, e0_2 mutableState, e0_2 mutableState2, e0_2 mutableState3, e0_2 mutableState4, int i) {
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
        e0_2 fourth = this.fourthState;
        D2.g_2 onSubmit = this.onSubmit;
        e0_2 third = this.thirdState;
        e0_2 second = this.secondState;
        e0_2 first = this.firstState;
        switch (i) {
            case 0: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).B()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The U call and p(false) below enclose the remember step, and each variant
                    // passes its own number.
                    composerImpl.U(1739365821);
                    // Only onSubmit is checked here. New state objects arriving with the same
                    // callback keep the old SubmitAction, which still reads the old states.
                    boolean changed = composerImpl.f(onSubmit);
                    Object remembered = composerImpl.K();
                    // Rebuild the remembered submit action only when the callback changed.
                    if (changed || remembered == N.l_2.a) {
                        remembered = new SubmitAction(onSubmit, first, second, third, fourth, 0);
                        composerImpl.e0(remembered);
                    }
                    composerImpl.p(false);
                    // The third argument is !saving and the label lambda also receives saving, so
                    // both follow the same flag.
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
                            V.b_2.b(-1836194374, new SaveButtonLabel(saving, 1), composerImpl),
                            composerImpl,
                            805306368,
                            506);
                } else {
                    ((ComposerImpl) composer).O();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).B()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.U(-577203654);
                    boolean changed = composerImpl.f(onSubmit);
                    Object remembered = composerImpl.K();
                    if (changed || remembered == N.l_2.a) {
                        // This uses SubmitAction variant 1 so that the fourth state is read as
                        // String in this branch.
                        remembered = new SubmitAction(onSubmit, first, second, third, fourth, 1);
                        composerImpl.e0(remembered);
                    }
                    composerImpl.p(false);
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
                            V.b_2.b(1776098714, new SaveButtonLabel(saving, 2), composerImpl),
                            composerImpl,
                            805306368,
                            506);
                } else {
                    ((ComposerImpl) composer).O();
                }
                return unit;
            }
        }
    }
}
