/*
 * invoke creates a copy tied to the continuation and calls invokeSuspend on it directly, with no
 * suspension. That body goes from the view to its Activity's window and builds one of three h1
 * controller objects according to the API level. It calls f0 on that object, then calls g0 if the
 * ReaderUiState in $controlsState reports controls visible, and S otherwise. If the view's context
 * is not an Activity, or the Activity has no window, no call is made.
 */
package app.reader;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import functions.SuspendFunction2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import java.util.List;

/**
 * Shows the window's system bars while the reader's controls are shown and hides them otherwise
 * (SearchScreen's effect keyed on controlsVisible).
 */
public final class StatusBarAppearanceEffect extends SuspendLambda implements SuspendFunction2 {
    public final androidx.compose.runtime.MutableState $controlsState;
    public final View $view;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StatusBarAppearanceEffect effect = (StatusBarAppearanceEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    public StatusBarAppearanceEffect(View view, androidx.compose.runtime.MutableState controlsState, Continuation continuation) {
        super(2, continuation);
        this.$view = view;
        this.$controlsState = controlsState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StatusBarAppearanceEffect(this.$view, this.$controlsState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Y2.a_2.z0(obj);
        View view = this.$view;
        Context context = view.getContext();
        a3.p_2 insetsController = null;
        // Only a context that is itself an Activity is accepted. Any other context, including a
        // wrapper around an Activity, gives null and the effect does nothing.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                A.s0_2 viewWrapper = new A.s0_2(view);
                int i = Build.VERSION.SDK_INT;
                // Pick the insets controller implementation for the running API level
                if (i >= 35) {
                    // Worked cases: SDK 35 or above uses h1.O_2, SDK 30 to 34 uses h1.N_2, and
                    // anything lower, such as 29, uses h1.M_2.
                    insetsController = new h1.O_2(window, viewWrapper);
                } else if (i >= 30) {
                    insetsController = new h1.N_2(window, viewWrapper);
                } else {
                    insetsController = new h1.M_2(window, viewWrapper);
                }
                // f0 runs on every path that has a window, before the choice between g0 and S.
                insetsController.f0();
                List list = ReaderContent.getFontSizes();
                // The state value is read when the effect runs, not when it is created. The cast
                // expects a ReaderUiState and throws if the state holds another type.
                if (((ReaderUiState) this.$controlsState.getValue()).getControlsVisible()) {
                    insetsController.g0();
                } else {
                    insetsController.S();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
