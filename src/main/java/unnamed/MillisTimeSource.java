/*
 * Timeout that never expires: deadline and timeout settings return it unchanged and throwIfReached
 * never throws.
 */
package unnamed;

public final class MillisTimeSource extends Timeout {
   @Override
   public final Timeout deadline(long deadlineNanoTime) {
      return this;
   }

   @Override
   public final void throwIfReached() {
   }

   @Override
   public final Timeout timeout(long timeout) {
      return this;
   }
}
