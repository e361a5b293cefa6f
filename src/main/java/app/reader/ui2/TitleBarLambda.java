/*
 * Composable body for screen title bars and their buttons, built from one Function0 callback and
 * one MutableState and switched on kind. Most kinds draw ReaderScreens2.showReadingToolbar with a
 * title that is either a fixed string or read from the state. Kinds 1 and 6 instead draw a text
 * button or a back icon button, whose click runs a remembered ClearAndRunAction. Kind 7 draws a
 * whole Scaffold and puts a kind 6 instance, sharing the same callback and state, into one of its
 * slots. Every branch first skips its body when the composer allows it.
 */
package app.reader.ui2;

import kotlin.jvm.functions.Function0;
import functions.SuspendFunction2;
import material.Button;
import material.Scaffold;
import runtime.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import composition.ComposableLambda;
import composition.ComposableLambdaFactory;
import app.dto.BookDetailDto;
import app.note.MenuItems;
import app.reader.detail.CharacterUiState;
import app.reader.detail.DetailUiState;
import app.reader.post.ClearAndRunAction;
import app.reader.post.DynamicComposeSingletons;
import app.reader.post.ReadingPanelContent;
import app.account.AuthMode;
import app.reader.ui.ReaderScreens2;
import app.ui.content.ScreenContentLambda;
import com.telvanix.reader.data.api.AdminBookDto;
import com.telvanix.reader.data.api.CharacterDetailResponse;
import kotlin.Unit;

public final class TitleBarLambda implements SuspendFunction2 {
    /**
     * Kinds 0 to 7 have their own cases. Any other value shows a title chosen from an AuthMode in
     * the default branch.
     */
    public final int kind;
    public final Function0 callback;
    public final MutableState stateHolder;

    public TitleBarLambda(Function0 callback, MutableState stateHolder, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.stateHolder = stateHolder;
    }

    /**
     * Fixes kind 7, the Scaffold branch; the other constructor takes the kind explicitly.
     */
    public TitleBarLambda(MutableState stateHolder, Function0 callback) {
        kind = 7;
        this.stateHolder = stateHolder;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ComposerImpl impl;
                    // The body is skipped only when the low two bits of changed equal 2 and the
                    // composer reports skipping. Otherwise the content is emitted again.
                    if ((((Number) changedArg).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                        impl.skipToGroupEnd();
                    } else {
                        // The content slot gets a ComposableSlotLambda built over the shared
                        // state. The fixed title string and the callback go to showReadingToolbar
                        // along with true.
                        ComposableLambda content = ComposableLambdaFactory.create(484112226, new ComposableSlotLambda(0, this.stateHolder), composer);
                        ReaderScreens2.showReadingToolbar("\u4e66\u5355", this.callback, true, content, composer, 3462, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    ComposerImpl impl;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                        impl.skipToGroupEnd();
                    } else {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        // This replace group must be closed by endReplaceGroup below, so that the
                        // remembered slot read here belongs to this group.
                        composerImpl.startReplaceGroup(-1692605512);
                        Function0 callback = this.callback;
                        boolean changed = composerImpl.changed(callback);
                        Object cached = composerImpl.rememberedValue();
                        // A new ClearAndRunAction is built only when the callback differs from the
                        // previous composition or nothing has been remembered yet. Otherwise the
                        // cached instance is reused, so the button keeps the same click object
                        // across recompositions.
                        if (changed || cached == Composables.EMPTY) {
                            cached = new ClearAndRunAction(callback, this.stateHolder, 0);
                            composerImpl.updateRememberedValue(cached);
                        }
                        Function0 action = (Function0) cached;
                        composerImpl.endReplaceGroup();
                        // The button's content comes from
                        // DynamicComposeSingletons.textButtonContent; in this branch, only the
                        // click action varies per instance.
                        Button.textButton(action, null, false, null, null, null, null, null, null, DynamicComposeSingletons.textButtonContent, composerImpl, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    ComposerImpl impl;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                        impl.skipToGroupEnd();
                    } else {
                        // Kind 2 passes null where other toolbars get the callback. The callback
                        // instead goes into ReadingPanelContent together with the state, and that
                        // fills the content slot.
                        ReaderScreens2.showReadingToolbar("\u4e66\u53cb\u5708", null, true,
                                ComposableLambdaFactory.create(-1761146662, new ReadingPanelContent((kotlin.jvm.functions.Function0) this.callback, this.stateHolder, 0), composer), composer, 3462, 2);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    ComposerImpl impl;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                        impl.skipToGroupEnd();
                    } else {
                        // Kind 3 expects the state to hold an AdminBookDto or null: non-null
                        // selects the first fixed title and null selects the second. No content
                        // slot is passed.
                        ReaderScreens2.showReadingToolbar((AdminBookDto) this.stateHolder.getValue() != null ? "\u89d2\u8272\u5f55\u5165"
                                : "\u9009\u62e9\u4e66\u7c4d", this.callback, false, null, composer, 384, 8);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) composerArg;
                    ComposerImpl impl;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                        impl.skipToGroupEnd();
                    } else {
                        // Reads the state as a DetailUiState, so the state must hold one; a null
                        // value there throws at this line.
                        BookDetailDto detail = ((DetailUiState) this.stateHolder.getValue()).detail;
                        String name;
                        // Falls back to a fixed title when detail is null or has no name. For
                        // example, a detail whose name is null still yields the fallback.
                        if (detail == null || (name = detail.name) == null) {
                            name = "\u4e66\u7c4d\u8be6\u60c5";
                        }
                        ReaderScreens2.showReadingToolbar(name, this.callback, false, null, composer, 384, 8);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) composerArg;
                    ComposerImpl impl;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                        impl.skipToGroupEnd();
                    } else {
                        // Follows the same pattern as kind 4, using CharacterUiState: the title is
                        // the character's name, or a fixed title when the character or its name is
                        // null.
                        CharacterDetailResponse character = ((CharacterUiState) this.stateHolder.getValue()).character;
                        String name;
                        if (character == null || (name = character.getName()) == null) {
                            name = "\u89d2\u8272";
                        }
                        ReaderScreens2.showReadingToolbar(name, this.callback, false, null, composer, 384, 8);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) composerArg;
                    ComposerImpl impl;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                        impl.skipToGroupEnd();
                    } else {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceGroup(79354986);
                        Function0 callback = this.callback;
                        boolean changed = composerImpl.changed(callback);
                        Object cached = composerImpl.rememberedValue();
                        if (changed || cached == Composables.EMPTY) {
                            // Remembers a ClearAndRunAction built with a last argument of 1
                            // instead of the 0 used in kind 1. It drives the back icon button from
                            // MenuItems.backItem.
                            cached = new ClearAndRunAction(callback, this.stateHolder, 1);
                            composerImpl.updateRememberedValue(cached);
                        }
                        Function0 action = (Function0) cached;
                        composerImpl.endReplaceGroup();
                        Button.iconButton(action, null, false, null, null, MenuItems.backItem, composerImpl, 196608, 30);
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) composerArg;
                    ComposerImpl impl;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                        impl.skipToGroupEnd();
                    } else {
                        MutableState stateHolder;
                        // The same stateHolder is handed to the Scaffold's ScreenContentLambda and
                        // to the nested kind 6 TitleBarLambda, so both use one state. The callback
                        // reaches only the nested title bar.
                        Scaffold.show(ComposableLambdaFactory.create(684066020, new ScreenContentLambda(5, stateHolder = this.stateHolder), composer), null,
                                ComposableLambdaFactory.create(72796962, new TitleBarLambda(this.callback, stateHolder, 6), composer), null, 0.0F, null, null, composer, 390);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ComposerImpl impl;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).getSkipping()) {
                        impl.skipToGroupEnd();
                    } else {
                        // Only AuthMode.LOGIN picks the first title; any other value, null
                        // included, picks the second.
                        ReaderScreens2.showReadingToolbar((AuthMode) this.stateHolder.getValue() == AuthMode.LOGIN ? "\u767b\u5f55"
                                : "\u6ce8\u518c\u8d26\u53f7", this.callback, false, null, composer, 384, 8);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
