/*
 * Composable restart block that re-renders one booklist card: each time the composer invokes it,
 * it forwards the captured summary, expanded flag and three callbacks to
 * ReaderScreens2.showBooklistCard.
 */
package app.reader.ui2;

import app.reader.ui.ReaderScreens2;
import com.telvanix.reader.data.api.BooklistSummary;
import runtime.ComposeNodeHelper;
import androidx.compose.runtime.Composer;

public final class BooklistSummaryScreen implements functions.Function2 {
    public final BooklistSummary summary;
    public final boolean expanded;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final kotlin.jvm.functions.Function0 onAction;
    /**
     * Changed-flag bits captured from the original call and reused on every re-invocation.
     */
    public final int changed;

    public BooklistSummaryScreen(BooklistSummary booklistSummary, boolean z, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 action2, kotlin.jvm.functions.Function0 action3, int i) {
        this.summary = booklistSummary;
        this.expanded = z;
        this.onClick = action;
        this.onLongClick = action2;
        this.onAction = action3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The composer's own flag argument is only cast to Integer and then dropped; the captured
        // changed value, with its lowest bit set, is adjusted by
        // ComposeNodeHelper.updateChangedFlags and passed to the card instead.
        int changedFlags = ComposeNodeHelper.updateChangedFlags(changed | 1);
        ReaderScreens2.showBooklistCard(summary, expanded, onClick, onLongClick, onAction, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
