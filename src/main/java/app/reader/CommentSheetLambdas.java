/*
 * Defines twelve shared V.a_2 constants, each pairing a fixed number with one content lambda and
 * false. Four wrap CommentAction entries: ACTION_0 ("发表段评"), ACTION_1 and ACTION_3 (both "说点什么…")
 * and ACTION_2 ("回复楼主…"). The other eight wrap CommentButtonFactory.ALLOW_0, ALLOW_2 and ALLOW_6
 * through ALLOW_11.
 */
package app.reader;

public abstract class CommentSheetLambdas {
    public static final V.a_2 SHEET_LAMBDA_0 = new V.a_2(-1777914532, CommentButtonFactory.ALLOW_0, false);
    public static final V.a_2 SHEET_LAMBDA_1 = new V.a_2(-1129687075, CommentButtonFactory.ALLOW_9, false);
    public static final V.a_2 SHEET_LAMBDA_2 = new V.a_2(1090333299, CommentAction.ACTION_2, false);
    public static final V.a_2 SHEET_LAMBDA_3 = new V.a_2(99401706, CommentButtonFactory.ALLOW_6, false);
    public static final V.a_2 SHEET_LAMBDA_4 = new V.a_2(1031450375, CommentAction.ACTION_3, false);
    public static final V.a_2 SHEET_LAMBDA_5 = new V.a_2(1581573758, CommentButtonFactory.ALLOW_7, false);
    public static final V.a_2 SHEET_LAMBDA_6 = new V.a_2(-536291904, CommentButtonFactory.ALLOW_8, false);
    public static final V.a_2 SHEET_LAMBDA_7 = new V.a_2(447763456, CommentButtonFactory.ALLOW_10, false);
    public static final V.a_2 SHEET_LAMBDA_8 = new V.a_2(-501211150, CommentButtonFactory.ALLOW_11, false);
    public static final V.a_2 SHEET_LAMBDA_9 = new V.a_2(-431563276, CommentButtonFactory.ALLOW_2, false);
    public static final V.a_2 SHEET_LAMBDA_10 = new V.a_2(482518393, CommentAction.ACTION_0, false);
    public static final V.a_2 SHEET_LAMBDA_11 = new V.a_2(58692841, CommentAction.ACTION_1, false);
}
