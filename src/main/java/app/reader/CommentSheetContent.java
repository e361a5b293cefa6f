package app.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/**
 * The trailing item of the book-wide 段评 list while more comments remain (ReaderActionCallback's
 * last branch): a LazyItemScope item body drawing the load-more footer.
 */
public final class CommentSheetContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final ReaderCommentViewModel viewModel;
    public final Object state;

    public CommentSheetContent(ReaderCommentViewModel viewModel, Object state) {
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        SegmentCommentsScreenKt.LoadMoreFooter(this.viewModel, (State) this.state, (Composer) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
