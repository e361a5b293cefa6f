/*
 * Function2 that calls one of two comment-row composables again with a captured comment item and
 * two callbacks. Variant 0 calls ReaderScreens2.showCommentItem, and any other value calls
 * UiHelpers.CommentItemCard.
 */
package app.reader.detail;

import com.telvanix.reader.data.api.CommentItem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.reader.ui.ReaderScreens2;
import app.ui.helpers.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CommentActionLambda implements Function2 {
    public final int variant;
    public final CommentItem item;
    public final Function0 onReply;
    public final Function0 onDelete;
    public final int flags;

    /**
     * The last int selects the variant and the one before it is the saved flags. Swapping these
     * two would pick the wrong composable.
     */
    public CommentActionLambda(CommentItem commentItem, Function0 actionCreateGuestId, Function0 actionLoadComments, int i, int i2) {
        this.variant = i2;
        this.item = commentItem;
        this.onReply = actionCreateGuestId;
        this.onDelete = actionLoadComments;
        this.flags = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Both branches ignore the incoming int and rebuild the mask from the saved flags with bit
        // 0 set, passed through updateChangedFlags.
        switch (variant) {
            case 0:
                int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ReaderScreens2.showCommentItem(this.item, this.onReply, this.onDelete, composer, i);
                return Unit.INSTANCE;
            default:
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                UiHelpers.CommentItemCard(this.item, this.onReply, this.onDelete, composer, i2);
                return Unit.INSTANCE;
        }
    }
}
