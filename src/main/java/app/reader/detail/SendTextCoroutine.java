/*
 * Coroutine body that calls loadCharacter on the captured CharacterViewModel with the captured
 * string and finishes without suspending.
 */
package app.reader.detail;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SendTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;
    public final CharacterViewModel submitter;

    /**
     * The parameter named accessToken is stored as text, and that value is what loadCharacter
     * receives.
     */
    public SendTextCoroutine(final CharacterViewModel onRefresh, final String accessToken, final Continuation continuation) {
        super(2, continuation);
        this.submitter = onRefresh;
        this.text = accessToken;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance carrying the same view model and string; the scope
        // argument is not kept.
        return new SendTextCoroutine(submitter, text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendTextCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before loadCharacter runs.
        ResultKt.throwOnFailure(obj);
        submitter.loadCharacter(text);
        return Unit.INSTANCE;
    }
}
