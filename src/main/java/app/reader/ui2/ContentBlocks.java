// Own stand-in holder for ThemeKeys' blocks: nothing in the first commit reads ThemeKeys.keyA..keyQ or tells what they draw, so each draws nothing (smallest honest form).
package app.reader.ui2;

public final class ContentBlocks {
    private ContentBlocks() {}

    /** Draws nothing: a (Composer, changed) block, as ComposableLambda invokes it. */
    static final kotlin.jvm.functions.Function2<Object, Object, Object> NOTHING = (composer, changed) -> kotlin.Unit.INSTANCE;

    public static final Object keyAContent = NOTHING;
    public static final Object keyBContent = NOTHING;
    public static final Object keyCContent = NOTHING;
    public static final Object keyDContent = NOTHING;
    public static final Object keyHContent = NOTHING;
    public static final Object keyIContent = NOTHING;
    public static final Object keyJContent = NOTHING;
    public static final Object keyKContent = NOTHING;
    public static final Object keyLContent = NOTHING;
    public static final Object keyMContent = NOTHING;
    public static final Object keyOContent = NOTHING;
    public static final Object keyPContent = NOTHING;
    public static final Object keyQContent = NOTHING;

    /** ThemeKeys.buttonContent: the 关闭 label of a button that clears a dialog's state (guess). */
    public static final Object buttonContent = ContentLabels.CLOSE;
}
