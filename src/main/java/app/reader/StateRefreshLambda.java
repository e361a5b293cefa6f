/*
 * Coroutine body that starts a chapter load in the view model when the UI state names a chapter
 * but holds no loaded text. It reads the state once and chooses continuous or page mode from the
 * settings. It then calls startScrollLoad or startPageLoad with the chapter id, or calls neither
 * if text is already present or a load is running.
 */
package app.reader;

import app.settings.ReaderSettings;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import functions.SuspendFunction2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import strings.StringUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StateRefreshLambda extends SuspendLambda implements SuspendFunction2 {
    public final ReaderViewModel viewModel;

    public StateRefreshLambda(ReaderViewModel readerViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = readerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateRefreshLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateRefreshLambda stateRefreshLambda = (StateRefreshLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stateRefreshLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ReaderViewModel readerViewModel = this.viewModel;
        ReaderUiState editorUiState = readerViewModel.getUiState().getValue();
        // A blank chapter id skips both loads.
        if (!StringUtils.isBlank(editorUiState.getChapterId())) {
            ReaderSettings readerSettings = editorUiState.getSettings();
            // Continuous mode needs continuousScroll on and pageMode equal to 0. With
            // continuousScroll on and pageMode 1, the page branch is checked instead.
            boolean continuous = readerSettings.getContinuousScroll() && readerSettings.getPageMode() == 0;
            String str = editorUiState.getChapterId();
            boolean loading = editorUiState.isLoading();
            // A scroll load starts only when no chapters are held, and a page load only when the
            // page content is empty. Neither starts while loading is true, so a second load is not
            // stacked on a running one.
            if (continuous && editorUiState.getChapters().isEmpty() && !loading) {
                readerViewModel.startScrollLoad(str);
            } else if (!continuous && editorUiState.getContent().length() == 0 && !loading) {
                readerViewModel.startPageLoad(str);
            }
        }
        return Unit.INSTANCE;
    }
}
