/*
 * Defines three shared V.a_2 constants. They pair fixed numbers with ACTION_10 ("全部段评"), ACTION_11
 * (the "返回" branch) and CommentButtonFactory.ALLOW_25.
 */
package app.reader;

public abstract class CommentFooterLambdas {
    public static final V.a_2 FOOTER_LAMBDA_0 = new V.a_2(1336472389, CommentAction.ACTION_10, false);
    public static final V.a_2 FOOTER_LAMBDA_1 = new V.a_2(1359377188, CommentAction.ACTION_11, false);
    public static final V.a_2 FOOTER_LAMBDA_2 = new V.a_2(657615859, CommentButtonFactory.ALLOW_25, false);
}
