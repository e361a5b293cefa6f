/*
 * Function2 that calls ReaderScreens2.showChapterPage again with a captured name string, five
 * callbacks and a BookDetailViewModel. It ignores the incoming int and passes the saved flags,
 * with bit 0 set, through updateChangedFlags.
 */
package app.reader.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.reader.ui.ReaderScreens2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReaderActionLambda implements Function2 {
    public final BookDetailViewModel state;
    public final int flags;
    public final Function0 onOpen;
    public final Function1 onEdit;
    public final Function0 onCancel;
    public final Function1 onRemove;
    public final Function1 onConfirm;
    public final String name;

    /**
     * Constructor names do not match storage: onDismiss fills onEdit, onReport fills onRemove,
     * onSubmit fills onCancel, onSelect fills onConfirm, and onDismiss2 is the view model.
     */
    public ReaderActionLambda(String userFrom, Function0 onRefresh, Function1 onDismiss, Function1 onReport, Function0 onSubmit, final Function1 onSelect, BookDetailViewModel onDismiss2, int i2) {
        this.name = userFrom;
        this.onOpen = onRefresh;
        this.onEdit = onDismiss;
        this.onRemove = onReport;
        this.onCancel = onSubmit;
        this.onConfirm = onSelect;
        this.state = onDismiss2;
        this.flags = i2;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        final int i3 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // The callbacks go in the order onOpen, onEdit, onRemove, onCancel, onConfirm, which
        // follows the constructor parameters rather than the field declarations.
        ReaderScreens2.showChapterPage(name, onOpen, onEdit, onRemove, onCancel, onConfirm, state, composer, i3);
        return Unit.INSTANCE;
    }
}
