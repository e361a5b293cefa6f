package app.admin.ui2;

import D2.Function0;
import N.e0_2;
import r2.Unit;

/**
 * The four states are read when invoked, not when constructed, so the callback always receives the
 * values current at that moment.
 */
public final class SubmitAction implements Function0 {
    public final D2.g_2 onSubmit;
    public final int variant;
    public final e0_2 firstState;
    public final e0_2 secondState;
    public final e0_2 thirdState;
    public final e0_2 fourthState;

    public SubmitAction(D2.g_2 callback, e0_2 mutableState, e0_2 mutableState2, e0_2 mutableState3, e0_2 mutableState4, int i) {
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
        e0_2 fourth = this.fourthState;
        e0_2 third = this.thirdState;
        e0_2 second = this.secondState;
        e0_2 first = this.firstState;
        D2.g_2 onSubmit = this.onSubmit;
        switch (i) {
            case 0: {
                String firstValue = (String) first.getValue();
                String secondValue = (String) second.getValue();
                String thirdValue = (String) third.getValue();
                // Variant 0 reads the fourth state as Boolean and any other variant reads it as
                // String. A state holding the other type throws ClassCastException.
                Boolean fourthValue = (Boolean) fourth.getValue();
                // Values go to c in field order, first through fourth.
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
