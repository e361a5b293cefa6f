/*
 * Reads the current values of four MutableStates at the moment it is invoked and passes them, in
 * order, to onSubmit.c. Variant 0 casts the fourth value to Boolean, and any other variant casts
 * it to String. A state holding any other type throws ClassCastException at the cast. It returns
 * Unit in every case.
 */
package app.admin.ui2;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class SubmitAction implements Function0 {
    public final D2.g_2 onSubmit;
    /**
     * Set by SettingsScreenContent: 0 from its first branch and 1 from its default branch. Any
     * nonzero value behaves like 1.
     */
    public final int variant;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;

    public SubmitAction(D2.g_2 callback, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        this.variant = i;
        this.onSubmit = callback;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        MutableState fourth = this.fourthState;
        MutableState third = this.thirdState;
        MutableState second = this.secondState;
        MutableState first = this.firstState;
        D2.g_2 onSubmit = this.onSubmit;
        switch (i) {
            case 0: {
                // Values are read on each invocation, not at construction. The latest edits
                // therefore reach onSubmit even when the composition caches this instance across
                // recompositions.
                String firstValue = (String) first.getValue();
                String secondValue = (String) second.getValue();
                String thirdValue = (String) third.getValue();
                Boolean fourthValue = (Boolean) fourth.getValue();
                onSubmit.c(firstValue, secondValue, thirdValue, fourthValue);
                break;
            }
            default: {
                String firstValue = (String) first.getValue();
                String secondValue = (String) second.getValue();
                String thirdValue = (String) third.getValue();
                String fourthValue = (String) fourth.getValue();
                onSubmit.c(firstValue, secondValue, thirdValue, fourthValue);
                break;
            }
        }
        return unit;
    }
}
