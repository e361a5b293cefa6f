/*
 * Defines a coroutine body that asks the ReaderViewModel to open a chapter, calling
 * openChapter($key, $value) with its two captured strings. invoke makes a fresh copy tied to the
 * given continuation through create, then runs invokeSuspend on that copy straight away. The call
 * therefore finishes before invoke returns, and nothing suspends.
 */
package app.reader;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class CommentSubmitEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReaderViewModel $controller;
    public final String $key;
    public final String $value;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create is used so that each run gets its own instance carrying the new continuation,
        // while the captured view model and strings are shared.
        CommentSubmitEffect effect = (CommentSubmitEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    public CommentSubmitEffect(ReaderViewModel readerViewModel, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.$controller = readerViewModel;
        this.$key = str;
        this.$value = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies only the three captured values. Nothing else is carried over from this instance.
        return new CommentSubmitEffect(this.$controller, this.$key, this.$value, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result. On the path through invoke the value is
        // Unit, so execution continues.
        kotlin.ResultKt.throwOnFailure(obj);
        this.$controller.openChapter(this.$key, this.$value);
        return Unit.INSTANCE;
    }
}
