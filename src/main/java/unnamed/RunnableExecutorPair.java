/*
 * A singly linked node pairing a Runnable with the Executor to run it on; next chains nodes, and
 * EMPTY is one shared node whose fields are both null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class RunnableExecutorPair {
   public static final RunnableExecutorPair EMPTY = new RunnableExecutorPair();
   public RunnableExecutorPair next;
   public final Runnable runnable;
   public final Executor executor;

   public RunnableExecutorPair() {
      this.runnable = null;
      this.executor = null;
   }

   public RunnableExecutorPair(Runnable runnable, Executor executor) {
      super();
      this.runnable = runnable;
      this.executor = executor;
   }
}
