/*
 * A composable body that can be restarted and renders one of ten screens or widgets, selected by
 * kind, from just two captured arguments, state and callback. invoke casts composerArg to Composer
 * and changedArg to Integer up front, so both casts happen for every kind. Each branch then passes
 * the stored changedFlags, with bit 0 set and run through ComposeNodeHelper.updateChangedFlags, as
 * the callee's changed value. The meaning of state and callback varies per kind: for item cards,
 * the item sits in callback and the click handler in state.
 */
package app.reader.ui2;

import kotlin.jvm.functions.Function0;
import functions.Action1;
import functions.Action2;
import functions.SuspendFunction2;
import runtime.ComposeNodeHelper;
import androidx.compose.runtime.Composer;
import dialogs.ResultKt;
import androidx.compose.ui.Modifier;
import animation.AnimationHelpers;
import app.admin.ui.BookListViewModel;
import app.bookshelf.BookEntity;
import app.reader.ui.ReaderScreens;
import app.reader.ui.ReaderScreens2;
import app.settings.ReaderSettings;
import app.ui.helpers.UiHelpers;
import com.telvanix.reader.data.api.CharacterDto;
import com.telvanix.reader.data.api.TagResponse;
import com.telvanix.reader.data.api.UserBookshelfItem;
import kotlin.Unit;
import androidx.compose.ui.graphics.painter.Painter;

public final class ReaderScreenLambda implements SuspendFunction2 {
    /**
     * Values 0 to 8 have their own cases. Any other value draws ResultKt.SettingsPanel from a
     * ReaderSettings and an Action1.
     */
    public final int kind;
    public final Object state;
    public final Object callback;
    public final int changedFlags;

    /**
     * Takes changedFlags and kind first; the other constructor takes the same values in a
     * different order.
     */
    public ReaderScreenLambda(int changedFlags, int kind, Object state, Object callback) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    /**
     * The boolean argument is ignored, and callback comes before state here.
     */
    public ReaderScreenLambda(Object callback, Object state, int changedFlags, int kind, boolean unused) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                {
                    // The value is read only for the unboxing, which throws on null; the flags
                    // actually used come from changedFlags.
                    changed.intValue();
                    int updated = ComposeNodeHelper.updateChangedFlags(changedFlags | 1);
                    AnimationHelpers.FadeInPanel((Function0) state, (Action1) callback, composer, updated);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    changed.intValue();
                    int updated = ComposeNodeHelper.updateChangedFlags(changedFlags | 1);
                    ReaderScreens2.showInputDialog((Function0) state, (Action2) callback, composer, updated);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    changed.getClass();
                    int updated = ComposeNodeHelper.updateChangedFlags(changedFlags | 1);
                    // Kind 2 is the one branch where callback comes first and a BookListViewModel
                    // sits in state.
                    ReaderScreens.CategoryFilterScreen((Action1) callback, (BookListViewModel) state, composer, updated);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    changed.intValue();
                    int updated = ComposeNodeHelper.updateChangedFlags(changedFlags | 1);
                    // Kinds 3, 6, 7 and 8 share one shape. callback holds the item (BookEntity,
                    // CharacterDto, TagResponse or UserBookshelfItem) and state holds the
                    // Function0 handler, and both are passed item first.
                    ReaderScreens2.showContinueCard((BookEntity) callback, (Function0) state, composer, updated);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    changed.getClass();
                    int updated = ComposeNodeHelper.updateChangedFlags(changedFlags | 1);
                    // Kind 4 takes a Modifier from state and a Painter from callback.
                    UiHelpers.AvatarCircle((Modifier) state, (Painter) callback, composer, updated);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    changed.getClass();
                    int updated = ComposeNodeHelper.updateChangedFlags(changedFlags | 1);
                    // Kind 5 passes the Function0 in state together with a SuspendFunction2 stored
                    // in callback.
                    ResultKt.ActionDialog((Function0) state, (SuspendFunction2) callback, composer, updated);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    changed.intValue();
                    int updated = ComposeNodeHelper.updateChangedFlags(changedFlags | 1);
                    ReaderScreens2.showCharacterItem((CharacterDto) callback, (Function0) state, composer, updated);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    changed.intValue();
                    int updated = ComposeNodeHelper.updateChangedFlags(changedFlags | 1);
                    UiHelpers.CharacterTag((TagResponse) callback, (Function0) state, composer, updated);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    changed.intValue();
                    int updated = ComposeNodeHelper.updateChangedFlags(changedFlags | 1);
                    ReaderScreens.BookshelfItemCard((UserBookshelfItem) callback, (Function0) state, composer, updated);
                    return Unit.INSTANCE;
                }
            default:
                {
                    changed.intValue();
                    int updated = ComposeNodeHelper.updateChangedFlags(changedFlags | 1);
                    ResultKt.SettingsPanel((ReaderSettings) state, (Action1) callback, composer, updated);
                    return Unit.INSTANCE;
                }
        }
    }
}
