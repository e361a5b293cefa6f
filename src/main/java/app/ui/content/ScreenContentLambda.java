/*
 * Supplies the content for buttons, titles and animated panes that read or write one MutableState,
 * with caseIndex choosing which piece is drawn. Each case first tests whether the composer may
 * skip, meaning the low two changed bits equal 2 and getSkipping is true, and then jumps to the
 * group end. The button cases remember a click action built around the state inside a replace
 * group, so the same action object survives recompositions, and pass it to Button.show with a
 * fixed body. The text cases read the state value directly, so its type must match the cast in
 * that case.
 */
package app.ui.content;

import strings.ComposerUtil;

import material.Button;
import material.TitleText;

import runtime.Composables;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import app.reader.ui2.ThemeKeys;
import app.reader.ui2.BookListComposables;
import app.reader.ui2.StateSetterAction;

import app.reader.post.DynamicComposeSingletons;
import app.reader.post.ResetStateAction;

import app.reader.ui.ReaderScreens2;

import java.util.List;

import transitions.AnimationSpecs;

import app.reader.ReaderContent;
import app.reader.ReaderUiState;

import app.account.DeferredLambda;
import app.account.IconPainters;
import app.account.IconVectors;

import app.plugin.PluginManifest;

import kotlin.Unit;

// Composable content lambdas that share one MutableState, chosen by caseIndex.
public final class ScreenContentLambda implements functions.SuspendFunction2 {

    /**
     * Its value type depends on caseIndex: Boolean for 0, a nullable PluginManifest for 5,
     * ReaderUiState for 6 and a nullable String for 8. The button cases only hand it to their
     * action objects. A value of any other type makes the cast in that case throw.
     */
    public final MutableState state;

    /**
     * Cases 0 to 8 are listed. Any other value, 9 included, draws the IconVectors button of the
     * default case.
     */
    public final int caseIndex;

    public ScreenContentLambda(int caseIndex, MutableState state) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // nextSlot returns this sentinel when a remembered slot has not been filled yet, and each
        // button case compares against it by identity.
        Object empty = Composables.empty;
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                if ((3 & ((Number) (Object)obj2).intValue()) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // This pane shows contentOne while the state is true and enters with a
                    // transition built from a tween of 300. The Boolean is unboxed here, so a null
                    // value throws.
                    androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility((Boolean) this.state.getValue(), null, null, AnimationSpecs.enter(specs.TweenSpecs.tween$default(300, 0, null, 6), 2), null, (kotlin.jvm.functions.Function3) ComposableSingletons.contentOne, composer, 199680, 22);
                    // The condition is the negation of the one above, so the two panes always have
                    // opposite targets. This pane shows contentTwo while the state is false and
                    // leaves with a tween of 500.
                    androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(!((Boolean) this.state.getValue()).booleanValue(), null, AnimationSpecs.exit(specs.TweenSpecs.tween$default(500, 0, null, 6), 2), null, null, (kotlin.jvm.functions.Function3) ComposableSingletons.contentTwo, composer, 196992, 26);
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed = ((Number) (Object)obj2).intValue();
                if ((changed & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    // The fixed group key keeps the remembered slot at the same position across
                    // recompositions. startReplaceGroup and endReplaceGroup must stay paired
                    // around the slot read and write.
                    composerImpl2.startReplaceGroup(720501840);
                    Object slot2 = composerImpl2.nextSlot();
                    // On the first composition the slot holds the sentinel, so a StateSetterAction
                    // is created with 5 and the state and then stored. Later passes reuse the
                    // stored object, which keeps the state it captured the first time.
                    if (slot2 == empty) {
                        slot2 = new StateSetterAction(5, this.state);
                        composerImpl2.updateRememberedValue(slot2);
                    }
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) slot2;
                    composerImpl2.endReplaceGroup();
                    // The remembered action is the click handler, and
                    // BookListComposables.tabExtraContent is the body drawn inside the button.
                    Button.show(action, null, false, null, null, null, null, null, null, BookListComposables.tabExtraContent, composer2, 805306374, 510);
                } else {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                int changed2 = ((Number) (Object)obj2).intValue();
                if ((changed2 & 3) != 2 || !((ComposerImpl) composer3).getSkipping()) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer3;
                    // This case uses the same remember pattern as case 1, with its own group key,
                    // a StateSetterAction created with 14, and ThemeKeys.buttonContent as the
                    // body.
                    composerImpl4.startReplaceGroup(558117177);
                    Object slot3 = composerImpl4.nextSlot();
                    if (slot3 == empty) {
                        slot3 = new StateSetterAction(14, this.state);
                        composerImpl4.updateRememberedValue(slot3);
                    }
                    kotlin.jvm.functions.Function0 action2 = (kotlin.jvm.functions.Function0) slot3;
                    composerImpl4.endReplaceGroup();
                    Button.show(action2, null, false, null, null, null, null, null, null, ThemeKeys.buttonContent, composer3, 805306374, 510);
                } else {
                    ComposerImpl composerImpl5 = (ComposerImpl) composer3;
                    composerImpl5.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                int changed3 = ((Number) (Object)obj2).intValue();
                if ((changed3 & 3) != 2 || !((ComposerImpl) composer4).getSkipping()) {
                    ComposerImpl composerImpl6 = (ComposerImpl) composer4;
                    // Cases 3 and 4 differ only in the group key, the argument given to
                    // ResetStateAction (2 or 4) and the DynamicComposeSingletons body.
                    composerImpl6.startReplaceGroup(-1692597751);
                    Object slot4 = composerImpl6.nextSlot();
                    if (slot4 == empty) {
                        slot4 = new ResetStateAction(2, this.state);
                        composerImpl6.updateRememberedValue(slot4);
                    }
                    kotlin.jvm.functions.Function0 action3 = (kotlin.jvm.functions.Function0) slot4;
                    composerImpl6.endReplaceGroup();
                    Button.show(action3, null, false, null, null, null, null, null, null, DynamicComposeSingletons.primaryButtonContent, composer4, 805306374, 510);
                } else {
                    ComposerImpl composerImpl7 = (ComposerImpl) composer4;
                    composerImpl7.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                int changed4 = ((Number) (Object)obj2).intValue();
                if ((changed4 & 3) != 2 || !((ComposerImpl) composer5).getSkipping()) {
                    ComposerImpl composerImpl8 = (ComposerImpl) composer5;
                    composerImpl8.startReplaceGroup(1388129572);
                    Object slot5 = composerImpl8.nextSlot();
                    if (slot5 == empty) {
                        slot5 = new ResetStateAction(4, this.state);
                        composerImpl8.updateRememberedValue(slot5);
                    }
                    kotlin.jvm.functions.Function0 action4 = (kotlin.jvm.functions.Function0) slot5;
                    composerImpl8.endReplaceGroup();
                    Button.show(action4, null, false, null, null, null, null, null, null, DynamicComposeSingletons.secondaryButtonContent, composer5, 805306374, 510);
                } else {
                    ComposerImpl composerImpl9 = (ComposerImpl) composer5;
                    composerImpl9.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) (Object)obj2).intValue() & 3) != 2 || !((ComposerImpl) composer6).getSkipping()) {
                    // The state may hold null here. A null manifest and a null name both fall back
                    // to the fixed title below.
                    PluginManifest pluginManifest = (PluginManifest) this.state.getValue();
                    String title = pluginManifest != null ? pluginManifest.getName() : null;
                    if (title == null) {
                        title = "创意工坊";
                    }
                    // The title is drawn in semibold weight, and every other style argument is
                    // passed empty.
                    TitleText.show(title, null, 0L, 0L, null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 196608, 0, 131038);
                } else {
                    ComposerImpl composerImpl10 = (ComposerImpl) composer6;
                    composerImpl10.skipToGroupEnd();
                }
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) (Object)obj2).intValue() & 3) != 2 || !((ComposerImpl) composer7).getSkipping()) {
                    List list = ReaderContent.getFontSizes();
                    // The reminder text comes from ComposerUtil.joinText with a fixed prefix, a
                    // fixed suffix and the rest-reminder minutes from the reader settings. The
                    // state value must be non-null, because getSettings is called on it directly.
                    String message = ComposerUtil.joinText("你已经连续阅读约 ", " 分钟了，起来活动活动、看看远处，保护眼睛~", ((ReaderUiState) this.state.getValue()).getSettings().getRestReminderMinutes());
                    TitleText.show(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                } else {
                    ComposerImpl composerImpl11 = (ComposerImpl) composer7;
                    composerImpl11.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer8 = (Composer) obj;
                int changed5 = ((Number) (Object)obj2).intValue();
                if ((changed5 & 3) != 2 || !((ComposerImpl) composer8).getSkipping()) {
                    ComposerImpl composerImpl12 = (ComposerImpl) composer8;
                    // Case 7 and the default case use the same slot pattern as case 1, but
                    // remember a DeferredLambda created with 1 or 3 around the state.
                    composerImpl12.startReplaceGroup(-922167583);
                    Object slot6 = composerImpl12.nextSlot();
                    if (slot6 == empty) {
                        slot6 = new DeferredLambda(1, this.state);
                        composerImpl12.updateRememberedValue(slot6);
                    }
                    kotlin.jvm.functions.Function0 action5 = (kotlin.jvm.functions.Function0) slot6;
                    composerImpl12.endReplaceGroup();
                    Button.show(action5, null, false, null, null, null, null, null, null, IconPainters.buttonContent, composer8, 805306374, 510);
                } else {
                    ComposerImpl composerImpl13 = (ComposerImpl) composer8;
                    composerImpl13.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composer9 = (Composer) obj;
                int changed6 = ((Number) (Object)obj2).intValue();
                if ((changed6 & 3) != 2 || !((ComposerImpl) composer9).getSkipping()) {
                    String text = (String) this.state.getValue();
                    // A null value is shown as empty text instead of throwing.
                    if (text == null) {
                        text = "";
                    }
                    // The renamed fonts.FontFamilies.secondary, read as Compose's Monospace family (a guess); no package `fonts`: it would hide Robolectric's fonts/ resources.
                    androidx.compose.ui.text.font.FontFamily fontFamily = androidx.compose.ui.text.font.FontFamily.Companion.getMonospace();
                    long fontSize = units.DimensionUtils.sp(11);
                    // The text is drawn at sp(11) in the monospace family. It goes through
                    // ReaderScreens2.horizontalScrollable together with the state returned by
                    // rememberSavedState for this composer.
                    TitleText.show(text, ReaderScreens2.horizontalScrollable(androidx.compose.foundation.layout.c_2.c, ReaderScreens2.rememberSavedState(composer9)), 0L, fontSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 3072, 0, 130996);
                } else {
                    ComposerImpl composerImpl14 = (ComposerImpl) composer9;
                    composerImpl14.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer10 = (Composer) obj;
                int changed7 = ((Number) (Object)obj2).intValue();
                if ((changed7 & 3) != 2 || !((ComposerImpl) composer10).getSkipping()) {
                    ComposerImpl composerImpl15 = (ComposerImpl) composer10;
                    composerImpl15.startReplaceGroup(-1276361568);
                    Object slot7 = composerImpl15.nextSlot();
                    if (slot7 == empty) {
                        slot7 = new DeferredLambda(3, this.state);
                        composerImpl15.updateRememberedValue(slot7);
                    }
                    kotlin.jvm.functions.Function0 action6 = (kotlin.jvm.functions.Function0) slot7;
                    composerImpl15.endReplaceGroup();
                    // IconVectors.buttonContent is the body, and the click handler is the
                    // remembered DeferredLambda created with 3.
                    Button.show(action6, null, false, null, null, null, null, null, null, IconVectors.buttonContent, composer10, 805306374, 510);
                } else {
                    ComposerImpl composerImpl16 = (ComposerImpl) composer10;
                    composerImpl16.skipToGroupEnd();
                }
                return unit;
        }
    }
}
