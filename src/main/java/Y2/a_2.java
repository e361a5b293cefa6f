// Maps Y2.a_2 (renamed library name: kotlin ResultKt): z0(result) = throwOnFailure, the first step of a coroutine body.
package Y2;

public final class a_2 {
    private a_2() {}

    public static void z0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The community square (ui2 ComposeActionContent 2), drawn by SquareScreens.SquareScreen. */
    public static void SquareScreen(kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onOpenPost, kotlin.jvm.functions.Function1 onOpenUser, kotlin.jvm.functions.Function0 onPublish, app.reader.post.SquareViewModel viewModel, androidx.compose.runtime.Composer composer, int changed) {
        SquareScreens.SquareScreen(onBack, onOpenPost, onOpenUser, onPublish, viewModel, composer, changed);
    }
}
