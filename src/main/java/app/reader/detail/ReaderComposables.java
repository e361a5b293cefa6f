/*
 * Holds nine shared V.a_2 instances, each binding a fixed integer key to an ActionButtonContent
 * object or a PromptComposable instance. Field names do not describe the content: tagLambda holds
 * LoginToCommentButton and promptLambdaB holds SendCommentButton.
 */
package app.reader.detail;

public abstract class ReaderComposables {
    public static final V.a_2 sheetTitleLambda = new V.a_2(-1334191682, ActionButtonContent.RetryButton.INSTANCE, false);
    public static final V.a_2 sheetBodyLambda = new V.a_2(2053371569, ActionButtonContent.StartReadingButton.INSTANCE, false);
    public static final V.a_2 sheetActionLambda = new V.a_2(-1997515561, ActionButtonContent.DownloadBookButton.INSTANCE, false);
    public static final V.a_2 sheetFooterLambda = new V.a_2(-1882778610, ActionButtonContent.AddToShelfButton.INSTANCE, false);
    public static final V.a_2 promptLambdaA = new V.a_2(621513918, PromptComposable.PROMPT_FIRST, false);
    public static final V.a_2 promptLambdaB = new V.a_2(1031856757, ActionButtonContent.SendCommentButton.INSTANCE, false);
    public static final V.a_2 tagLambda = new V.a_2(1451490530, ActionButtonContent.LoginToCommentButton.INSTANCE, false);
    public static final V.a_2 promptLambdaC = new V.a_2(-1001956735, PromptComposable.PROMPT_SECOND, false);
    public static final V.a_2 tagCloseLambda = new V.a_2(-564570504, ActionButtonContent.CreateAndJoinButton.INSTANCE, false);
}
