/*
 * Acts on three shared MutableState holders, with the effect chosen by id. id 0 moves the
 * PluginManifest in the first state into the second, clears the first to null and sets the third
 * to 2. Any other id resets the first to an empty string, the second to s2.t_2.d and the third to
 * true.
 */
package app.note;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import app.plugin.PluginManifest;
import app.reader.ReaderContent;
import kotlin.Unit;

import java.util.List;

public final class ResetSelection implements Function0 {

    public final int id;

    public final MutableState firstState;

    public final MutableState secondState;

    public final MutableState thirdState;

    public ResetSelection(MutableState firstState, MutableState secondState, MutableState thirdState, int id) {
        this.id = id;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState thirdState = this.thirdState;
        MutableState secondState = this.secondState;
        MutableState firstState = this.firstState;
        switch (this.id) {
            case 0:
                // The first state must hold a PluginManifest or null, otherwise the cast throws.
                // It is read before it is cleared so the value reaches the second state intact.
                secondState.setValue((PluginManifest) firstState.getValue());
                firstState.setValue(null);
                thirdState.setValue(2);
                return unit;
            default:
                List list = ReaderContent.getFontSizes();
                firstState.setValue("");
                secondState.setValue(s2.t_2.d);
                thirdState.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
