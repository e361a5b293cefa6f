/*
 * A coroutine body that sets loadingState to false when the current page mode is not 0 or when
 * singleChapterMode is true, and otherwise leaves loadingState untouched. create builds a new
 * instance holding the same flag and both states. invoke goes through create and then
 * invokeSuspend, so each launch runs on its own instance.
 */
package app.reader;

import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.SuspendFunction2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearLoadingFlagLambda extends SuspendLambda implements SuspendFunction2 {
    public final boolean singleChapterMode;
    public final MutableState loadingState;
    public final MutableState pageState;

    public ClearLoadingFlagLambda(
            boolean singleChapterMode,
            MutableState pageState,
            MutableState loadingState,
            Continuation continuation
    ) {
        super(2, continuation);
        this.singleChapterMode = singleChapterMode;
        this.pageState = pageState;
        this.loadingState = loadingState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState pageState = this.pageState;
        MutableState loadingState = this.loadingState;
        Continuation ctx = new ClearLoadingFlagLambda(this.singleChapterMode, pageState, loadingState, continuation);
        return ctx;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope cs = (CoroutineScope) scope;
        return ((ClearLoadingFlagLambda) create(cs, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        Y2.a_2.z0(obj);
        List sizes = ReaderContent.getFontSizes();
        // pageState is read when the body runs, not when the lambda was built, so a mode change
        // made before launch is taken into account.
        ReaderUiState currentPage = (ReaderUiState) this.pageState.getValue();
        // Either condition alone is enough: page mode 0 with singleChapterMode true still clears
        // the flag.
        if (currentPage.getSettings().getPageMode() != 0 || this.singleChapterMode) {
            MutableState state = this.loadingState;
            state.setValue(Boolean.FALSE);
        }

        return kotlin.Unit.INSTANCE;
    }
}
