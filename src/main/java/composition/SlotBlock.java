// The block ComposableLambdaFactory.create and V.a_2 hand Compose for a class with a composable invoke(scope) and no function
// type (ui2 ComposableSlotLambda, ui2 SheetContentLambda, ui3 ReaderScreenBlock): the (scope, composer, changed) function that runs it.
package composition;

import androidx.compose.runtime.Composer;
import app.reader.ui2.ComposableSlotLambda;
import app.reader.ui2.SheetContentLambda;
import app.reader.ui3.ReaderScreenBlock;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SlotBlock implements Function3<Object, Composer, Integer, Unit> {
    private final Object slot;

    private SlotBlock(Object slot) {
        this.slot = slot;
    }

    /** block as Compose calls it: one of the three slot classes wrapped, anything else as it is. */
    public static Object of(Object block) {
        boolean slot = block instanceof ComposableSlotLambda || block instanceof SheetContentLambda || block instanceof ReaderScreenBlock;
        return slot ? new SlotBlock(block) : block;
    }

    @Override
    public Unit invoke(Object scope, Composer composer, Integer changed) {
        if (slot instanceof ComposableSlotLambda) {
            ((ComposableSlotLambda) slot).invoke(scope, composer, changed);
        } else if (slot instanceof SheetContentLambda) {
            ((SheetContentLambda) slot).invoke(scope, composer, changed);
        } else {
            ((ReaderScreenBlock) slot).invoke(scope, composer, changed);
        }
        return Unit.INSTANCE;
    }
}
