/*
 * Holds five shared V.a_2 instances, each pairing a fixed integer key with a content object from
 * ActionButtonContent or PromptComposable, so every use refers to the same instance.
 */
package app.reader.detail;

public abstract class DialogComposables {
    public static final V.a_2 dialogLambdaA = new V.a_2(966676543, ActionButtonContent.ReloadButton.INSTANCE, false);
    public static final V.a_2 dialogLambdaB = new V.a_2(882535509, PromptComposable.PROMPT_THIRD, false);
    public static final V.a_2 dialogLambdaC = new V.a_2(189862816, PromptComposable.PROMPT_FOURTH, false);
    public static final V.a_2 dialogLambdaD = new V.a_2(-531110199, ActionButtonContent.SendReplyButton.INSTANCE, false);
    public static final V.a_2 dialogLambdaE = new V.a_2(284352508, ActionButtonContent.LoginToDiscussButton.INSTANCE, false);
}
