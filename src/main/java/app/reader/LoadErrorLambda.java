package app.reader;

/**
 * Despite its field name, message is used as the book slug. It is passed to openBook as is, each
 * time this runs.
 */
public final class LoadErrorLambda extends x2.i_2 implements D2.e_2 {
    public final ReaderCommentViewModel owner;
    public final String message;

    public LoadErrorLambda(String message, ReaderCommentViewModel vm, v2.d_2 cont) {
        super(2, cont);
        this.owner = vm;
        this.message = message;
    }

    @Override
    public final v2.d_2 create(Object obj, v2.d_2 cont) {
        ReaderCommentViewModel vm = this.owner;
        v2.d_2 ctx = new LoadErrorLambda(this.message, vm, cont);
        return ctx;
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        return ((LoadErrorLambda) create((M2.B_2) scope, (v2.d_2) cont)).invokeSuspend(r2.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object check = w2.a_2.COROUTINE_SUSPENDED;
        Y2.a_2.z0(obj);

        ReaderCommentViewModel vm = this.owner;
        String slug = this.message;
        vm.openBook(slug);
        return r2.A_2.a;
    }
}
