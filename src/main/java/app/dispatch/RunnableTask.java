/*
 * Wraps a Runnable as a Task, with the time and policy kept by the superclass; running the task
 * just runs the block.
 */
package app.dispatch;

import M2.D_2;

public final class RunnableTask extends Task {
   public final Runnable block;

   public RunnableTask(Runnable block, long time, DelayPolicy policy) {
      super(time, policy);
      this.block = block;
   }

   @Override
   public final void run() {
      this.block.run();
   }

   @Override
   public final String toString() {
      Runnable block = this.block;
      // Produces text such as Task[Foo@..., time, policy], using the block's simple class name.
      return "Task[" + block.getClass().getSimpleName() + "@" + D_2.k(block) + ", " + this.time + ", " + this.policy + "]";
   }
}
