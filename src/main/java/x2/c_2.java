// Maps x2.c_2 (renamed library name) to kotlin's ContinuationImpl, the base of a suspend function's resumable state.
package x2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }
}
