/*
 * Holds shared composable-lambda constants: eighteen ComposableLambda instances, keyA to keyR,
 * each pairing a fixed integer key with a content block from ContentBlocks or ExtraContentBlocks,
 * plus buttonContent passed through from ContentBlocks. All are created once when the class
 * initialises, so every user refers to the same instance.
 */
package app.reader.ui2;

/**
 * Abstract with only static members, so it cannot be instantiated directly and acts purely as a
 * holder.
 */
public abstract class ThemeKeys {

    /**
     * Every entry takes an integer key first and false last; reading the ContentBlocks and
     * ExtraContentBlocks fields here makes Java initialise those classes before this one finishes
     * initialising.
     */
    public static final lambdas.ComposableLambda keyA = new lambdas.ComposableLambda(-840026459, ContentBlocks.keyAContent, false);

    public static final lambdas.ComposableLambda keyB = new lambdas.ComposableLambda(-1625464019, ContentBlocks.keyBContent, false);

    public static final lambdas.ComposableLambda keyC = new lambdas.ComposableLambda(1323734948, ContentBlocks.keyCContent, false);

    public static final lambdas.ComposableLambda keyD = new lambdas.ComposableLambda(-1027260443, ContentBlocks.keyDContent, false);
    /**
     * keyE, keyF, keyG, keyN and keyR draw their content from ExtraContentBlocks; the other
     * thirteen use ContentBlocks.
     */
    public static final lambdas.ComposableLambda keyE = new lambdas.ComposableLambda(-1658661271, ExtraContentBlocks.keyEContent, false);

    public static final lambdas.ComposableLambda keyF = new lambdas.ComposableLambda(-1556165437, ExtraContentBlocks.keyFContent, false);

    public static final lambdas.ComposableLambda keyG = new lambdas.ComposableLambda(-1557999803, ExtraContentBlocks.keyGContent, false);

    public static final lambdas.ComposableLambda keyH = new lambdas.ComposableLambda(-1904483830, ContentBlocks.keyHContent, false);

    public static final lambdas.ComposableLambda keyI = new lambdas.ComposableLambda(-2013836042, ContentBlocks.keyIContent, false);

    public static final lambdas.ComposableLambda keyJ = new lambdas.ComposableLambda(-2106289427, ContentBlocks.keyJContent, false);

    public static final lambdas.ComposableLambda keyK = new lambdas.ComposableLambda(2087611416, ContentBlocks.keyKContent, false);

    public static final lambdas.ComposableLambda keyL = new lambdas.ComposableLambda(-1850330047, ContentBlocks.keyLContent, false);

    public static final lambdas.ComposableLambda keyM = new lambdas.ComposableLambda(840633376, ContentBlocks.keyMContent, false);

    public static final lambdas.ComposableLambda keyN = new lambdas.ComposableLambda(-1239763966, ExtraContentBlocks.keyNContent, false);

    public static final lambdas.ComposableLambda keyO = new lambdas.ComposableLambda(1377854085, ContentBlocks.keyOContent, false);
    public static final lambdas.ComposableLambda keyP = new lambdas.ComposableLambda(434040764, ContentBlocks.keyPContent, false);
    public static final lambdas.ComposableLambda keyQ = new lambdas.ComposableLambda(-402754179, ContentBlocks.keyQContent, false);
    public static final lambdas.ComposableLambda keyR = new lambdas.ComposableLambda(492219995, ExtraContentBlocks.keyRContent, false);
    // ScreenContentLambda case 2's button label (StateSetterAction 14 clears the state: 关闭, a guess); written in ContentBlocks.
    public static final Object buttonContent = ContentBlocks.buttonContent;
}
