/*
 * Forwards a call to one of seven composables, picked by caseIndex, each given the stored flags
 * and the composer passed in. Cases 0 to 5 call a named screen or overlay, and any other index
 * calls ReaderContent.Divider.
 */
package app.ui.content;

import app.reader.ReaderContent;

import kotlin.Unit;

import runtime.ComposeNodeHelper;

// Calls one of several composables, chosen by caseIndex, passing on the caller's changed flags.
public final class ScreenSwitchLambda implements functions.SuspendFunction2 {
    /**
     * These flags are captured when the lambda is built, and every invoke of one instance reuses
     * them unchanged.
     */
    public final int changedFlags;

    public ScreenSwitchLambda(int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.changedFlags = changedFlags;
    }

    public final int caseIndex;

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        runtime.Composer composer = (runtime.Composer) composerObj;
        ((Integer) changedObj).intValue();
        switch (this.caseIndex) {
            case 0:
                // On every branch bit 1 is OR-ed into the stored flags before they reach
                // ComposeNodeHelper.updateChangedFlags, so the value passed in always has its
                // lowest bit set.
                MainScreens.LegacyWelcomeScreen(ComposeNodeHelper.updateChangedFlags(this.changedFlags | 1), composer);
                return Unit.INSTANCE;
            case 1:
                MainScreens.MainAppScreen(ComposeNodeHelper.updateChangedFlags(this.changedFlags | 1), composer);
                return Unit.INSTANCE;
            case 2:
                MainScreens.LegacySplashScreen(ComposeNodeHelper.updateChangedFlags(this.changedFlags | 1), composer);
                return Unit.INSTANCE;
            case 3:
                results.ResultSupport.StandaloneScreen(ComposeNodeHelper.updateChangedFlags(this.changedFlags | 1), composer);
                return Unit.INSTANCE;
            case 4:
                motion.AnimationHelpers.AnimatedScreen(ComposeNodeHelper.updateChangedFlags(this.changedFlags | 1), composer);
                return Unit.INSTANCE;
            case 5:
                motion.AnimationHelpers.AnimatedOverlay(ComposeNodeHelper.updateChangedFlags(this.changedFlags | 1), composer);
                return Unit.INSTANCE;
            default:
                ReaderContent.Divider(ComposeNodeHelper.updateChangedFlags(this.changedFlags | 1), composer);
                return Unit.INSTANCE;
        }
    }
}
