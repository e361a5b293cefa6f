/*
 * Writes one fixed value into the captured MutableState each time it is invoked, with $r8$classId
 * choosing the value, and always returns Unit. Calling it again simply writes the same value
 * again.
 */
package app.reader.ui2;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

// Sets the captured state to a fixed value chosen by $r8$classId.
public final class StateSetterAction implements Function0 {
    /**
     * Ids map to values as follows. False for 0–3, 5, 10, 23, 26 and 28. Null for 4, 11, 12, 14,
     * 15, 24 and 25. True for 6–9, 13, 27 and every id not listed in the switch. Fixed strings for
     * 16–22.
     */
    public final int $r8$classId;
    /**
     * Its content type must accept whatever this id writes: a Boolean, null or a String.
     */
    public final MutableState state;

    public StateSetterAction(int i, MutableState mutableState) {
        this.$r8$classId = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 16:
                // Ids 16 to 22 write strings. "all" is used by both 16 and 20, and each of 17–19
                // and 21–22 writes one word. For example, id 18 stores "finished".
                this.state.setValue("all");
                return Unit.INSTANCE;
            case 17:
                this.state.setValue("reading");
                return Unit.INSTANCE;
            case 18:
                this.state.setValue("finished");
                return Unit.INSTANCE;
            case 19:
                this.state.setValue("plan");
                return Unit.INSTANCE;
            case 20:
                this.state.setValue("all");
                return Unit.INSTANCE;
            case 21:
                // These values are upper-case, unlike the lower-case ones for 16–20, so code
                // comparing this state must use the same spelling.
                this.state.setValue("ONGOING");
                return Unit.INSTANCE;
            case 22:
                this.state.setValue("COMPLETED");
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Covers id 29 and any other unlisted value, including negative ones; all of them
            // store true.
            default:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
