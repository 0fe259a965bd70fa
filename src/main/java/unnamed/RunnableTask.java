/*
 * Adapts a plain Runnable to DelayedTask2, passing the delay and repeating flag to the parent and
 * delegating run() to the wrapped task.
 */
package unnamed;

public final class RunnableTask extends DelayedTask2 {
   public final Runnable task;

   public RunnableTask(Runnable task, long delayMillis, boolean repeating) {
      super(delayMillis, repeating);
      this.task = task;
   }

   @Override
   public final void run() {
      this.task.run();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Task[");
      Runnable task = this.task;
      // The label shows the task's class name, its identity hash in hex, the delay, and "Blocking"
      // when repeating is set.
      return builder.append(task.getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(task))).append(", ").append(this.delayMillis)
            .append(", ").append(this.repeating ? "Blocking" : "Non-blocking").append(']').toString();
   }
}
