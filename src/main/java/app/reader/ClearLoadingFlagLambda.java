package app.reader;

import java.util.List;

/**
 * Clears loadingState in exactly the cases where NoteMarkAction refuses marks: status not 0, or
 * singleChapterMode set.
 */
public final class ClearLoadingFlagLambda extends x2.i_2 implements D2.e_2 {
    public final boolean singleChapterMode;
    public final N.e0_2 loadingState;
    public final N.e0_2 pageState;

    public ClearLoadingFlagLambda(
            boolean singleChapterMode,
            N.e0_2 pageState,
            N.e0_2 loadingState,
            v2.d_2 continuation
    ) {
        super(2, continuation);
        this.singleChapterMode = singleChapterMode;
        this.pageState = pageState;
        this.loadingState = loadingState;
    }

    @Override
    public final v2.d_2 create(Object obj, v2.d_2 continuation) {
        N.e0_2 pageState = this.pageState;
        N.e0_2 loadingState = this.loadingState;
        v2.d_2 ctx = new ClearLoadingFlagLambda(this.singleChapterMode, pageState, loadingState, continuation);
        return ctx;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        M2.B_2 cs = (M2.B_2) scope;
        // Each call builds a fresh instance through create before running it.
        return ((ClearLoadingFlagLambda) create(cs, (v2.d_2) continuation)).invokeSuspend(r2.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = w2.a_2.COROUTINE_SUSPENDED;
        Y2.a_2.z0(obj);
        List sizes = ReaderContent.fontSizes;
        EditorUiState currentPage = (EditorUiState) this.pageState.getValue();
        // Otherwise loadingState is left as it is, not set to true.
        if (currentPage.layout.status != 0 || this.singleChapterMode) {
            N.e0_2 state = this.loadingState;
            state.setValue(Boolean.FALSE);
        }

        return r2.A_2.a;
    }
}
