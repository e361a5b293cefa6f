/*
 * Picks between two values by elapsed time: i returns initial before maxSize milliseconds and
 * target from then on. h passes velocity through, k reports 0 and p reports maxSize.
 */
package app.dispatch;

import m.F0_2;
import m.r_2;

public final class DelayPolicy implements F0_2 {
   public final int maxSize;

   public DelayPolicy(int maxSize) {
      this.maxSize = maxSize;
   }

   @Override
   public r_2 h(long timeNanos, r_2 initial, r_2 target, r_2 velocity) {
      return velocity;
   }

   @Override
   public r_2 i(long timeNanos, r_2 initial, r_2 target, r_2 velocity) {
      // maxSize is in milliseconds, the time in nanoseconds
      if (timeNanos < this.maxSize * 1000000L) {
         return initial;
      }
      return target;
   }

   @Override
   public int k() {
      return 0;
   }

   @Override
   public int p() {
      return this.maxSize;
   }
}
