/*
 * Carries a suspended updateStatus call, keeping a repository and two strings; each resumption
 * calls updateStatus again with null arguments and this continuation.
 */
package app.bookshelf;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of {@link BookshelfRepository#updateStatus}.
 */
public final class PairContinuation extends ContinuationImpl {
   public BookshelfRepository L$0;
   public String L$1;
   public String L$2;
   public Object result;
   public int label;
   public final BookshelfRepository this$0;

   public PairContinuation(BookshelfRepository $receiver, ContinuationImpl $completion) {
      super($completion);
      this.this$0 = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Setting the sign bit makes updateStatus treat the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.updateStatus(null, null, this);
   }
}
