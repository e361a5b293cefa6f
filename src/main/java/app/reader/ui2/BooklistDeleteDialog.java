/*
 * Holds a booklist item, three permission flags and five callbacks, and when called with a
 * Composer draws ReaderScreens.BookItemRow with exactly those values. The callbacks reach the row
 * in the order the constructor receives them: edit, delete, share, cancel, more.
 */
package app.reader.ui2;

import com.telvanix.reader.data.api.BooklistItemDto;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import N.d_2;
import app.reader.ui.ReaderScreens;
import kotlin.Unit;

// Re-invokes the booklist item row with the captured arguments.
public final class BooklistDeleteDialog implements Function2 {
    public final int $$changed;
    public final BooklistItemDto item;
    public final boolean canEdit;
    public final boolean canDelete;
    public final boolean canShare;
    public final Function0 onCancel;
    public final Function0 onDelete;
    public final Function0 onEdit;
    public final Function0 onMore;
    public final Function0 onShare;

    /**
     * Each positional callback goes into its own field. Reordering these parameters without also
     * changing the forwarding call in invoke would swap the row's actions.
     */
    public BooklistDeleteDialog(BooklistItemDto booklistItemDto, boolean canEdit, boolean canDelete, boolean canShare, Function0 action, Function0 action2, Function0 action3, Function0 action4, Function0 action5, int i) {
        this.item = booklistItemDto;
        this.canEdit = canEdit;
        this.canDelete = canDelete;
        this.canShare = canShare;
        this.onEdit = action;
        this.onDelete = action2;
        this.onShare = action3;
        this.onCancel = action4;
        this.onMore = action5;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The int passed into invoke is ignored. Bit 1 is forced on in the captured $$changed
        // before d_2.updateChangedFlags runs, so every call uses flags fixed at construction.
        int iUpdateChangedFlags = d_2.updateChangedFlags(this.$$changed | 1);
        ReaderScreens.BookItemRow(this.item, this.canEdit, this.canDelete, this.canShare, this.onEdit, this.onDelete, this.onShare, this.onCancel, this.onMore, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
