/*
 * Holds everything the ReaderSpeechPanel content needs and renders it when invoked with a
 * composer. That covers a dimension, two Function0 callbacks, a DrawerState, a block of
 * MutableState holders, a coroutine scope, the paragraph list, the Android Context and Handler,
 * the book id, the toolbar controller, the view model, the theme and a TextToolbar. invoke builds
 * a background Modifier from the theme and passes it to s.c_2.a, together with the content
 * returned by ReaderSpeechPanel.content. The state holders are passed as objects, not as their
 * current values. So ReaderSpeechPanel.content reads and writes the same MutableState instances
 * that were handed to the constructor.
 */
package app.reader;

import android.content.Context;
import android.os.Handler;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import app.theme.ReaderTheme;
import kotlin.Unit;

public final class CommentPanelContent implements Function2 {
    public final ReaderTheme $theme;
    public final androidx.compose.runtime.MutableState $firstState;
    public final ToolbarController $toolbarController;
    public final Context $context;
    public final ReaderViewModel $viewModel;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final Handler $handler;
    public final androidx.compose.runtime.MutableState $secondState;
    /**
     * Despite its name, this holds the TextToolbar passed as listState. It is forwarded as the
     * last argument to ReaderSpeechPanel.content.
     */
    public final androidx.compose.ui.platform.TextToolbar $listState;
    public final androidx.compose.runtime.MutableState $thirdState;
    public final String $bookId;
    /**
     * Passed first to ReaderSpeechPanel.content. Nothing else in this class reads it.
     */
    public final float $dimension;
    public final androidx.compose.runtime.MutableState $fourthState;
    public final androidx.compose.runtime.MutableState $fifthState;
    public final androidx.compose.runtime.MutableState $sixthState;
    public final androidx.compose.runtime.MutableState $seventhState;
    public final androidx.compose.runtime.MutableState $eighthState;
    public final androidx.compose.runtime.MutableState $ninthState;
    public final androidx.compose.runtime.MutableState $tenthState;
    public final androidx.compose.runtime.MutableState $eleventhState;
    public final androidx.compose.runtime.MutableState $twelfthState;
    public final androidx.compose.runtime.MutableState $thirteenthState;
    public final androidx.compose.runtime.MutableState $fourteenthState;
    public final androidx.compose.runtime.MutableState $fifteenthState;
    /**
     * A SnapshotStateList handed through as the same instance, so changes made through it are seen
     * by whoever else holds it.
     */
    public final androidx.compose.runtime.snapshots.SnapshotStateList $paragraphs;
    public final kotlin.jvm.functions.Function0 $onDismiss;
    /**
     * Holds the DrawerState, which is forwarded right after the two callbacks.
     */
    public final androidx.compose.material3.DrawerState $stateHolder;
    public final androidx.compose.runtime.MutableState $sixteenthState;
    public final androidx.compose.runtime.MutableState $seventeenthState;
    public final kotlin.jvm.functions.Function0 $onConfirm;
    public final androidx.compose.runtime.MutableState $eighteenthState;
    public final androidx.compose.runtime.MutableState $nineteenthState;
    public final androidx.compose.runtime.MutableState $twentiethState;
    public final androidx.compose.runtime.MutableState $twentyFirstState;
    public final androidx.compose.runtime.MutableState $twentySecondState;
    public final androidx.compose.runtime.MutableState $twentyThirdState;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // This uses the same skip rule as the CommentAction branches. With changed flags 2 (2 & 3
        // = 2) and a skipping composer, nothing is rebuilt and none of the captured fields are
        // read.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // The Modifier combines androidx.compose.foundation.layout.c_2.c, the theme-based
            // ReaderSpeechPanel.background and g0.N_2.a, through
            // androidx.compose.foundation.a_2.b. Every field is final, so a different theme, or
            // any other captured value, needs a new instance of this class.
            Modifier modifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, ReaderSpeechPanel.background(this.$theme), g0.N_2.a);
            // Arguments follow the constructor's parameter order, not the field declaration order.
            // Twenty-three of them share the type androidx.compose.runtime.MutableState, so swapping two state fields still
            // compiles and only shows up at run time.
            s.c_2.a(modifier, null, false, V.b_2.b(1032048075, ReaderSpeechPanel.content(this.$dimension, this.$onDismiss, this.$onConfirm, this.$stateHolder,
                    this.$firstState, this.$secondState, this.$thirdState, this.$fourthState, this.$fifthState, this.$sixthState,
                    this.$seventhState, this.$eighthState, this.$ninthState, this.$tenthState, this.$eleventhState, this.$twelfthState,
                    this.$thirteenthState, this.$fourteenthState, this.$fifteenthState, this.$sixteenthState, this.$seventeenthState,
                    this.$eighteenthState, this.$nineteenthState, this.$twentiethState, this.$twentyFirstState, this.$twentySecondState,
                    this.$twentyThirdState, this.$scope, this.$paragraphs, this.$context, this.$handler, this.$bookId,
                    this.$toolbarController, this.$viewModel, this.$theme, this.$listState), composer), composer, 3072, 6);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        // Unit is returned on both paths.
        return Unit.INSTANCE;
    }

    /**
     * Each field is assigned from the parameter of the same name, but in an order that matches
     * neither this parameter list nor the field declarations. When adding a value, add its field,
     * its assignment here and its argument in invoke, placed where ReaderSpeechPanel.content
     * expects it.
     */
    public CommentPanelContent(float dimension, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onConfirm, androidx.compose.material3.DrawerState stateHolder, androidx.compose.runtime.MutableState firstState,
            androidx.compose.runtime.MutableState secondState, androidx.compose.runtime.MutableState thirdState, androidx.compose.runtime.MutableState fourthState, androidx.compose.runtime.MutableState fifthState, androidx.compose.runtime.MutableState sixthState,
            androidx.compose.runtime.MutableState seventhState, androidx.compose.runtime.MutableState eighthState, androidx.compose.runtime.MutableState ninthState, androidx.compose.runtime.MutableState tenthState, androidx.compose.runtime.MutableState eleventhState,
            androidx.compose.runtime.MutableState twelfthState, androidx.compose.runtime.MutableState thirteenthState, androidx.compose.runtime.MutableState fourteenthState, androidx.compose.runtime.MutableState fifteenthState,
            androidx.compose.runtime.MutableState sixteenthState, androidx.compose.runtime.MutableState seventeenthState, androidx.compose.runtime.MutableState eighteenthState, androidx.compose.runtime.MutableState nineteenthState,
            androidx.compose.runtime.MutableState twentiethState, androidx.compose.runtime.MutableState twentyFirstState, androidx.compose.runtime.MutableState twentySecondState, androidx.compose.runtime.MutableState twentyThirdState,
            kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.snapshots.SnapshotStateList paragraphs, Context context, Handler handler, String bookId,
            ToolbarController toolbarController, ReaderViewModel viewModel, ReaderTheme theme, androidx.compose.ui.platform.TextToolbar listState) {
        // The assignment order below has no effect on behaviour, because no field reads another
        // during construction.
        this.$theme = theme;
        this.$firstState = firstState;
        this.$toolbarController = toolbarController;
        this.$context = context;
        this.$viewModel = viewModel;
        this.$scope = scope;
        this.$handler = handler;
        this.$secondState = secondState;
        this.$listState = listState;
        this.$thirdState = thirdState;
        this.$bookId = bookId;
        this.$dimension = dimension;
        this.$fourthState = fourthState;
        this.$fifthState = fifthState;
        this.$sixthState = sixthState;
        this.$seventhState = seventhState;
        this.$eighthState = eighthState;
        this.$ninthState = ninthState;
        this.$tenthState = tenthState;
        this.$eleventhState = eleventhState;
        this.$twelfthState = twelfthState;
        this.$thirteenthState = thirteenthState;
        this.$fourteenthState = fourteenthState;
        this.$fifteenthState = fifteenthState;
        // Stored by reference as given. The list is not copied, so later changes made through the
        // caller's reference appear here.
        this.$paragraphs = paragraphs;
        this.$onDismiss = onDismiss;
        this.$stateHolder = stateHolder;
        this.$sixteenthState = sixteenthState;
        this.$seventeenthState = seventeenthState;
        this.$onConfirm = onConfirm;
        this.$eighteenthState = eighteenthState;
        this.$nineteenthState = nineteenthState;
        this.$twentiethState = twentiethState;
        this.$twentyFirstState = twentyFirstState;
        this.$twentySecondState = twentySecondState;
        this.$twentyThirdState = twentyThirdState;
    }
}
