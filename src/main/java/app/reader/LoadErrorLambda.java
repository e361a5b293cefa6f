/*
 * A coroutine body that calls openBook on the captured ReaderCommentViewModel, using the captured
 * message string as the slug. create makes a new instance with the same string and view model, and
 * invoke runs that instance at once through invokeSuspend.
 */
package app.reader;

public final class LoadErrorLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ReaderCommentViewModel owner;
    public final String message;

    public LoadErrorLambda(String message, ReaderCommentViewModel vm, kotlin.coroutines.Continuation cont) {
        super(2, cont);
        this.owner = vm;
        this.message = message;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation cont) {
        ReaderCommentViewModel vm = this.owner;
        kotlin.coroutines.Continuation ctx = new LoadErrorLambda(this.message, vm, cont);
        return ctx;
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        return ((LoadErrorLambda) create(scope, (kotlin.coroutines.Continuation) cont)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object check = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, so openBook is not called.
        kotlin.ResultKt.throwOnFailure(obj);

        ReaderCommentViewModel vm = this.owner;
        String slug = this.message;
        vm.openBook(slug);
        return kotlin.Unit.INSTANCE;
    }
}
