/*
 * Coroutine body that replaces state with a new text value, built from chapterId and
 * SelectionDefaults.collapsed, when ReaderContent.readFlagS reports true for savedScrollIndex. The
 * chapter id and both state holders are captured at construction and handed unchanged to every
 * copy made by create. As a result, each launch repeats the same check with the same inputs.
 */
package app.reader;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import functions.SuspendFunction2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import text.SelectionDefaults;
import textinput.TextState;

public final class StateInitLambda extends SuspendLambda implements SuspendFunction2 {
    public final MutableState state;
    public final String chapterId;
    public final MutableState $savedScrollIndex;

    public StateInitLambda(MutableState state, MutableState savedScrollIndex, String chapterId, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.chapterId = chapterId;
        this.$savedScrollIndex = savedScrollIndex;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.chapterId;
        MutableState savedScrollIndex = this.$savedScrollIndex;
        return new StateInitLambda(this.state, savedScrollIndex, str, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateInitLambda stateInitLambda = (StateInitLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The created copy runs synchronously to completion, and invoke returns Unit without
        // suspending.
        stateInitLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // When the check is false, nothing is written and state keeps its previous value.
        if (ReaderContent.readFlagS(this.$savedScrollIndex)) {
            long j = SelectionDefaults.collapsed;
            this.state.setValue(TextState.create(this.chapterId, j, 4));
        }
        return Unit.INSTANCE;
    }
}
