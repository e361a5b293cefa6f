package app.reader;

import app.settings.ReaderSettings;
import core.Unit;
import coroutines.Continuation;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import results.ResultKt;
import scope.CoroutineScope;
import strings.StringUtils;
import suspending.SuspendLambda;

/**
 * Starts loading the current chapter when nothing is held and no load is already running.
 */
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
        EditorUiState editorUiState = (EditorUiState) readerViewModel.state.getValue();
        // A blank chapterId means there is nothing to load, so neither load starts.
        if (!StringUtils.isBlank(editorUiState.chapterId)) {
            ReaderSettings readerSettings = editorUiState.settings;
            // Continuous mode needs both continuousScroll and pageMode 0. Any other pageMode uses
            // page loading even when continuousScroll is set.
            boolean continuous = readerSettings.continuousScroll && readerSettings.pageMode == 0;
            String str = editorUiState.chapterId;
            boolean loading = editorUiState.loading;
            // A scroll load starts only when no chapters are held, and a page load only when the
            // query is empty. Neither starts while loading is true, so a second load is not
            // stacked on a running one.
            if (continuous && editorUiState.chapters.isEmpty() && !loading) {
                readerViewModel.startScrollLoad(str);
            } else if (!continuous && editorUiState.query.length() == 0 && !loading) {
                readerViewModel.startPageLoad(str);
            }
        }
        return Unit.INSTANCE;
    }
}
