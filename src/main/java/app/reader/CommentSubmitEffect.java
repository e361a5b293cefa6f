package app.reader;

import D2.Function2;
import M2.CoroutineScope;
import v2.Continuation;
import w2.CoroutineSingletons;
import x2.SuspendLambda;
import r2.Unit;

/**
 * Coroutine body that forwards $key and $value to ReaderViewModel.openChapter.
 */
public final class CommentSubmitEffect extends SuspendLambda implements Function2 {
    public final ReaderViewModel $controller;
    public final String $key;
    public final String $value;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new copy through create and runs it at once. The body never
        // suspends, so openChapter has already run by the time Unit is returned.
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
        return new CommentSubmitEffect(this.$controller, this.$key, this.$value, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Y2.a_2.z0(obj);
        // Runs exactly once per invoke with the captured strings as given; no check is made here
        // for null or empty values.
        this.$controller.openChapter(this.$key, this.$value);
        return Unit.INSTANCE;
    }
}
