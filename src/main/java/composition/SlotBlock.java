// The block ComposableLambdaFactory.create hands Compose for a ui2 ComposableSlotLambda: the (scope, composer, changed) function
// that runs its composable invoke(scope).
package composition;

import androidx.compose.runtime.Composer;
import app.reader.ui2.ComposableSlotLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

final class SlotBlock implements Function3<Object, Composer, Integer, Unit> {
    private final ComposableSlotLambda slot;

    SlotBlock(ComposableSlotLambda slot) {
        this.slot = slot;
    }

    @Override
    public Unit invoke(Object scope, Composer composer, Integer changed) {
        slot.invoke(scope, composer, changed);
        return Unit.INSTANCE;
    }
}
