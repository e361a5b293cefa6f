/*
 * Packs the arguments for one of two composable screens into a single Function2, so the screen can
 * be called again later with just a Composer and an int. The variant field is fixed by whichever
 * constructor ran. Variant 0 forwards to ReaderScreens2.showBookStats and variant 1 forwards to
 * ReaderScreens2.showCommentSheet. The shared Object and Function fields hold different things in
 * each variant, so each branch casts them back to the types its target expects.
 */
package app.reader.detail;

import com.telvanix.reader.data.api.AdCreativeDto;
import com.telvanix.reader.data.api.BookStatsResponse;
import com.telvanix.reader.data.api.RatingResponse;
import com.telvanix.reader.data.api.VoteBalance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.reader.ui.ReaderScreens2;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BookDetailsLambda implements Function2 {
    /**
     * 0 selects the book-stats screen; any other value takes the comment-sheet branch.
     */
    public final int variant;
    public final Object stats;
    public final Object balance;
    public final Object rating;
    public final Object creative;
    public final int page;
    public final Function0 onDismiss;
    public final Function scope;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final int flags;

    /**
     * Variant 0 stores its two Function0 callbacks in onDismiss and scope, and invoke casts scope
     * back to Function0.
     */
    public BookDetailsLambda(BookStatsResponse bookStatsResponse, VoteBalance voteBalance, RatingResponse ratingResponse, AdCreativeDto adCreativeDto, int i, Function0 actionCreateGuestId, Function0 actionLoadComments, Function1 actionSubmitComment, Function1 actionSetError, int i2) {
        this.variant = 0;
        this.stats = bookStatsResponse;
        this.balance = voteBalance;
        this.rating = ratingResponse;
        this.creative = adCreativeDto;
        this.page = i;
        this.onDismiss = actionCreateGuestId;
        this.scope = actionLoadComments;
        this.onSelect = actionSubmitComment;
        this.onChange = actionSetError;
        this.flags = i2;
    }

    /**
     * Variant 1 reuses the slots by position: stats holds the user id string, balance holds the
     * title input, rating holds the list, creative holds a Function1 and scope holds a Function2.
     * The invoke branch casts them back in exactly this mapping, so any change here must be
     * mirrored there.
     */
    public BookDetailsLambda(String currentUserId, int replyingTo, String titleInput, List items, Function0 onDismiss, Function1 onUpdate, Function1 onScroll, Function1 isNearBottom, Function2 onSubmit, int i2) {
        this.variant = 1;
        this.stats = currentUserId;
        this.page = replyingTo;
        this.balance = titleInput;
        this.rating = items;
        this.onDismiss = onDismiss;
        this.onSelect = onUpdate;
        this.onChange = onScroll;
        this.creative = isNearBottom;
        this.scope = onSubmit;
        this.flags = i2;
    }

    public final Object invoke(Object composer, Object intArgument) {
        switch (variant) {
            case 0 -> {
                final Composer composer2 = (Composer) composer;
                ((Integer) intArgument).intValue();
                // The incoming int is ignored. The saved flags, with bit 0 set, go through
                // updateChangedFlags and are passed on as the target's changed mask.
                final int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ReaderScreens2.showBookStats((BookStatsResponse) stats, (VoteBalance) balance, (RatingResponse) rating, (AdCreativeDto) creative, page, onDismiss, (Function0) scope, onSelect, onChange, composer2, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            default -> {
                final Composer composer3 = (Composer) composer;
                ((Integer) intArgument).intValue();
                final int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // The arguments follow the second constructor's slot mapping: stats, page, balance
                // and rating first, then the callbacks, with creative placed before scope.
                ReaderScreens2.showCommentSheet((String) stats, page, (String) balance, (List) rating, onDismiss, onSelect, onChange, (Function1) creative, (Function2) scope, composer3, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
