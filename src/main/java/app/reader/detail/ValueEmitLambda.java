/*
 * Zero-argument callback that delivers a captured int. Variant 0 passes it boxed to a Function1,
 * and variants 1 to 4 wrap it in an IntUpdate whose second argument is 0 to 3. Variant 5 sets it
 * on a MutableState.
 */
package app.reader.detail;

import androidx.compose.runtime.MutableState;

import app.reader.IntUpdate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueEmitLambda implements Function0 {
    public final int variant;
    /**
     * Holds a Function1 for variants 0 to 4 and a MutableState for variant 5; each branch casts it
     * to match.
     */
    public final Object callback;
    public final int value;

    /**
     * The int value comes first and the variant second. Callers should pass a variant from 0 to 4
     * here, because the default branch casts the callback to MutableState.
     */
    public ValueEmitLambda(int i, int i2, Function1 action1) {
        this.variant = i2;
        this.callback = action1;
        this.value = i;
    }

    /**
     * This overload always sets the variant to 5.
     */
    public ValueEmitLambda(final int value, final MutableState setterLambda) {
        this.variant = 5;
        this.value = value;
        this.callback = setterLambda;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0 -> {
                final Integer valueOf = this.value;
                ((Function1) this.callback).invoke(valueOf);
                return Unit.INSTANCE;
            }
            case 1 -> {
                // For example, value 7 with variant 1 sends IntUpdate(7, 0), and variant 4 would
                // send IntUpdate(7, 3).
                final IntUpdate intUpdate = new IntUpdate(this.value, 0);
                ((Function1) this.callback).invoke(intUpdate);
                return Unit.INSTANCE;
            }
            case 2 -> {
                final IntUpdate intUpdate2 = new IntUpdate(this.value, 1);
                ((Function1) this.callback).invoke(intUpdate2);
                return Unit.INSTANCE;
            }
            case 3 -> {
                final IntUpdate intUpdate3 = new IntUpdate(this.value, 2);
                ((Function1) this.callback).invoke(intUpdate3);
                return Unit.INSTANCE;
            }
            case 4 -> {
                final IntUpdate intUpdate4 = new IntUpdate(this.value, 3);
                ((Function1) this.callback).invoke(intUpdate4);
                return Unit.INSTANCE;
            }
            default -> {
                final Integer valueOf2 = this.value;
                ((MutableState) callback).setValue(valueOf2);
                return Unit.INSTANCE;
            }
        }
    }
}
