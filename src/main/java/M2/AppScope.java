// Maps M2.AppScope (kotlinx.coroutines BuildersKt): launch(scope, context, start, block, mask) = launch with defaults (as M2.D_2.s).
package M2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class AppScope {
    private AppScope() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return D_2.s(scope, context, start, block, mask);
    }
}
