/*
 * Carries a suspended refreshCovers call between resumptions. Its L$ fields keep a repository, a
 * two-argument function, an iterator and a book, and each resumption re-enters refreshCovers with
 * this object.
 */
package app.bookshelf;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of {@link BookshelfRepository#refreshCovers}.
 */
public final class IteratorContinuation extends ContinuationImpl {
   public BookshelfRepository L$0;
   public kotlin.jvm.functions.Function2 L$1;
   public Iterator L$2;
   public BookEntity L$3;
   public Object result;
   public int label;
   public final BookshelfRepository this$0;

   public IteratorContinuation(BookshelfRepository $receiver, ContinuationImpl $completion) {
      super($completion);
      this.this$0 = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit marks label as a resumption, so refreshCovers reuses this continuation
      // instead of starting over.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.refreshCovers(null, this);
   }
}
