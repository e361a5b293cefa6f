package app.reader.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import J2.l_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;

// Passes the three captured text fields to the submit callback.
public final class SubmitReportAction implements Function0 {
    public final int $r8$classId;
    public final MutableState titleState;
    public final MutableState contactState;
    public final MutableState detailState;
    public final Function3 submit;

    /**
     * States arrive as title, detail, contact, with detail second and contact third. This matches
     * the order in which they are handed to submit.
     */
    public SubmitReportAction(Function3 action2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.$r8$classId = i;
        this.submit = action2;
        this.titleState = mutableState;
        this.detailState = mutableState2;
        this.contactState = mutableState3;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function3 action2 = this.submit;
        State readFlow = this.contactState;
        State readFlow2 = this.detailState;
        State readFlow3 = this.titleState;
        // Ids 0 and 1 trim all three fields and replace a blank detail or contact with null. The
        // title is never nulled, so it can reach submit as an empty string. Any other id passes
        // the raw, untrimmed values.
        switch (this.$r8$classId) {
            case 0:
                // Each state must hold a String, or the cast fails.
                String strTrim = l_2.trim((String) readFlow3.getValue()).toString();
                String strTrim2 = l_2.trim((String) readFlow2.getValue()).toString();
                if (l_2.isBlank(strTrim2)) {
                    strTrim2 = null;
                }
                String strTrim3 = l_2.trim((String) readFlow.getValue()).toString();
                if (l_2.isBlank(strTrim3)) {
                    strTrim3 = null;
                }
                action2.invoke(strTrim, strTrim2, strTrim3);
                break;
            case 1:
                String strTrim4 = l_2.trim((String) readFlow3.getValue()).toString();
                String strTrim5 = l_2.trim((String) readFlow2.getValue()).toString();
                if (l_2.isBlank(strTrim5)) {
                    strTrim5 = null;
                }
                String strTrim6 = l_2.trim((String) readFlow.getValue()).toString();
                if (l_2.isBlank(strTrim6)) {
                    strTrim6 = null;
                }
                action2.invoke(strTrim4, strTrim5, strTrim6);
                break;
            default:
                action2.invoke((String) readFlow3.getValue(), (String) readFlow2.getValue(), (String) readFlow.getValue());
                break;
        }
        return unit;
    }
}
