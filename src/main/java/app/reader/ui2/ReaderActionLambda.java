/*
 * A composable body that can be restarted: invoke(composer, changed) calls one screen or widget
 * function with the captured arguments, picked by kind. Four Object slots hold the arguments. Each
 * constructor fixes both the kind and which slot holds what, so invoke casts each slot back to the
 * type its kind expects. Every branch ignores the changed argument beyond touching it. Each passes
 * the stored changedFlags, with bit 0 set, through ComposeNodeHelper.updateChangedFlags to the
 * target and returns Unit.
 */
package app.reader.ui2;

import kotlin.jvm.functions.Function0;
import functions.Action1;
import functions.SuspendFunction2;
import runtime.ComposeNodeHelper;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import animation.AnimationHelpers;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.reader.detail.CharacterViewModel;
import app.reader.ui.ReaderScreens;
import app.reader.ui.ReaderScreens2;
import app.ui.helpers.UiHelpers;
import java.util.List;
import kotlin.Unit;

public final class ReaderActionLambda implements SuspendFunction2 {
    /**
     * Kinds 0 to 6 have their own cases. Kind 7, and any other value, go to ChapterList in the
     * default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Holds the changed bits saved when the lambda was built; invoke reuses them instead of the
     * changed argument.
     */
    public final int changedFlags;

    public ReaderActionLambda(Function0 first, Action1 second, Function0 third, BooklistViewModel2 fourth, int changedFlags) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * This is the only constructor that can produce kinds 1 and 2. Its argument order is first,
     * third, second, fourth, so callers must place values by slot name rather than by position.
     */
    public ReaderActionLambda(Object first, Object third, Object second, Object fourth, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    public ReaderActionLambda(String second, Function0 first, Function0 third, CharacterViewModel fourth, int changedFlags) {
        kind = 4;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    public ReaderActionLambda(String second, String fourth, Function0 first, Function0 third, int changedFlags) {
        kind = 5;
        this.second = second;
        this.fourth = fourth;
        this.first = first;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds kind 7, the default branch. ChapterList receives first, third, fourth, second, so the
     * Action1 stored in second is its last argument.
     */
    public ReaderActionLambda(String first, List third, String fourth, Action1 second, int changedFlags) {
        kind = 7;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * For kind 6, second holds the list and fourth a SuspendFunction2, and both are passed on to
     * showParagraphComments.
     */
    public ReaderActionLambda(List second, Function0 first, SuspendFunction2 fourth, Function0 third, int changedFlags) {
        kind = 6;
        this.second = second;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * For kind 3, the ImageVector goes in third and the click handler in first. invoke passes them
     * to IconLabelButton in the order third, second, fourth, first.
     */
    public ReaderActionLambda(ImageVector third, String second, String fourth, Function0 first, int changedFlags) {
        kind = 3;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.first = first;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Setting bit 0 before the update happens the same way in every branch, and
                    // the result becomes the changed value handed to the callee.
                    int updated = ComposeNodeHelper.updateChangedFlags(changedFlags | 1);
                    Function0 third = (Function0) this.third;
                    BooklistViewModel2 fourth = (BooklistViewModel2) this.fourth;
                    // Kind 0 passes first and second as the first two arguments, then the
                    // Function0 from third and the view model from fourth.
                    ReaderScreens2.showBooklistScreen((Function0) this.first, (Action1) this.second, third, fourth, composer, updated);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int updated = ComposeNodeHelper.updateChangedFlags(changedFlags | 1);
                    String second = (String) this.second;
                    Modifier fourth = (Modifier) this.fourth;
                    // For kind 1, first must hold an ImageVector, third the label String and
                    // fourth a Modifier, matching the argument order of LabelWithIcon.
                    AnimationHelpers.LabelWithIcon((ImageVector) this.first, (String) this.third, second, fourth, composer, updated);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updated = ComposeNodeHelper.updateChangedFlags(changedFlags | 1);
                    // Kind 2 needs all four slots to be Function0. MainTabsScreen takes them in
                    // the order first, third, second, fourth.
                    ReaderScreens.MainTabsScreen((Function0) this.first, (Function0) this.third, (Function0) this.second, (Function0) this.fourth, composer, updated);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updated = ComposeNodeHelper.updateChangedFlags(changedFlags | 1);
                    ReaderScreens.IconLabelButton((ImageVector) this.third, (String) this.second, (String) this.fourth, (Function0) this.first, composer, updated);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int updated = ComposeNodeHelper.updateChangedFlags(changedFlags | 1);
                    String second = (String) this.second;
                    Function0 third = (Function0) this.third;
                    CharacterViewModel fourth = (CharacterViewModel) this.fourth;
                    // Kind 4 calls UiHelpers.ViewModelScreen with the String from second ahead of
                    // the two callbacks and the CharacterViewModel.
                    UiHelpers.ViewModelScreen(second, (Function0) this.first, third, fourth, composer, updated);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int updated = ComposeNodeHelper.updateChangedFlags(changedFlags | 1);
                    String second = (String) this.second;
                    Function0 first = (Function0) this.first;
                    Function0 third = (Function0) this.third;
                    // Kind 5 sends the two Strings, second then fourth, before the callbacks from
                    // first and third.
                    ReaderScreens2.showCommentEditor(second, (String) this.fourth, first, third, composer, updated);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int updated = ComposeNodeHelper.updateChangedFlags(changedFlags | 1);
                    List second = (List) this.second;
                    SuspendFunction2 fourth = (SuspendFunction2) this.fourth;
                    Function0 third = (Function0) this.third;
                    ReaderScreens2.showParagraphComments(second, (Function0) this.first, fourth, third, composer, updated);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updated = ComposeNodeHelper.updateChangedFlags(changedFlags | 1);
                    ReaderScreens.ChapterList((String) this.first, (List) this.third, (String) this.fourth, (Action1) this.second, composer, updated);
                    return Unit.INSTANCE;
                }
        }
    }
}
