// Maps M2.D_2 (kotlinx.coroutines BuildersKt): s(scope, context, start, block, mask) = launch with defaults; k(o) = DebugStringsKt.getHexAddress(o).
package M2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Static coroutine helpers only; the private constructor blocks instantiation.
 */
public final class D_2 {
    private D_2() {
    }

    /**
     * A null context becomes EmptyCoroutineContext and a null start becomes
     * CoroutineStart.DEFAULT, the same values launch uses by default. The Job that launch returns
     * is passed back to the caller.
     */
    public static Job s(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                start != null ? start : CoroutineStart.DEFAULT, block);
    }

    /**
     * Returns the coroutines library's hex address string for o.
     */
    public static String k(Object o) {
        return kotlinx.coroutines.DebugStringsKt.getHexAddress(o);
    }
}
