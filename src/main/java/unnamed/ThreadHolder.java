/*
 * Event loop whose running thread is the one given at construction, reported by getThread.
 */
package unnamed;

public final class ThreadHolder extends kotlinx.coroutines.EventLoopImplBase {
   public final Thread thread;

   @Override
   public final Thread getThread() {
      return this.thread;
   }

   public ThreadHolder(Thread thread) {
      this.thread = thread;
   }
}
