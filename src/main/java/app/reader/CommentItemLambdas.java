/*
 * Defines sixteen shared V.a_2 constants, each binding a fixed number to one content lambda and
 * false. ITEM_LAMBDA_4 to ITEM_LAMBDA_7 use ACTION_4 to ACTION_7, whose branches give "休息一下吧", the
 * "关闭" call, "输入关键词" and "书摘内容". The other twelve use CommentButtonFactory.ALLOW_13 to ALLOW_24,
 * in order, with none skipped.
 */
package app.reader;

public abstract class CommentItemLambdas {
    public static final V.a_2 ITEM_LAMBDA_0 = new V.a_2(1358688548, CommentButtonFactory.ALLOW_13, false);
    public static final V.a_2 ITEM_LAMBDA_1 = new V.a_2(-1574960404, CommentButtonFactory.ALLOW_14, false);
    public static final V.a_2 ITEM_LAMBDA_2 = new V.a_2(1833774516, CommentButtonFactory.ALLOW_15, false);
    public static final V.a_2 ITEM_LAMBDA_3 = new V.a_2(-8276903, CommentButtonFactory.ALLOW_16, false);
    public static final V.a_2 ITEM_LAMBDA_4 = new V.a_2(603904672, CommentAction.ACTION_4, false);
    public static final V.a_2 ITEM_LAMBDA_5 = new V.a_2(-187134860, CommentAction.ACTION_5, false);
    public static final V.a_2 ITEM_LAMBDA_6 = new V.a_2(918955323, CommentAction.ACTION_6, false);
    public static final V.a_2 ITEM_LAMBDA_7 = new V.a_2(278392297, CommentAction.ACTION_7, false);
    public static final V.a_2 ITEM_LAMBDA_8 = new V.a_2(501055074, CommentButtonFactory.ALLOW_17, false);
    public static final V.a_2 ITEM_LAMBDA_9 = new V.a_2(-152250933, CommentButtonFactory.ALLOW_18, false);
    public static final V.a_2 ITEM_LAMBDA_10 = new V.a_2(-269887702, CommentButtonFactory.ALLOW_19, false);
    public static final V.a_2 ITEM_LAMBDA_11 = new V.a_2(-387524471, CommentButtonFactory.ALLOW_20, false);
    public static final V.a_2 ITEM_LAMBDA_12 = new V.a_2(340925854, CommentButtonFactory.ALLOW_21, false);
    public static final V.a_2 ITEM_LAMBDA_13 = new V.a_2(-1796064441, CommentButtonFactory.ALLOW_22, false);
    public static final V.a_2 ITEM_LAMBDA_14 = new V.a_2(-844232602, CommentButtonFactory.ALLOW_23, false);
    public static final V.a_2 ITEM_LAMBDA_15 = new V.a_2(107599237, CommentButtonFactory.ALLOW_24, false);
}
