// Own stand-in holder for ThemeKeys' blocks: nothing in the first commit reads ThemeKeys.keyE..keyR or tells what they draw, so each draws nothing (smallest honest form).
package app.reader.ui2;

public final class ExtraContentBlocks {
    private ExtraContentBlocks() {}

    public static final Object keyEContent = ContentBlocks.NOTHING;
    public static final Object keyFContent = ContentBlocks.NOTHING;
    public static final Object keyGContent = ContentBlocks.NOTHING;
    public static final Object keyNContent = ContentBlocks.NOTHING;
    public static final Object keyRContent = ContentBlocks.NOTHING;

}
