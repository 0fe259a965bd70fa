/*
 * Settable future on BaseFuture. set, setException and setFuture each try to move the stored value
 * from null to a result with a compare-and-set, so only the first completion wins and later calls
 * return false.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ValueFuture extends BaseFuture
{
   public final boolean set(final Object newValue) {
      Object u;
      // A null stored value means not yet done, so a null result is stored as the NULL_VALUE
      // marker instead.
      if (newValue == null) {
         u = BaseFuture.NULL_VALUE;
      }
      else {
         u = newValue;
      }
      if (BaseFuture.ATOMIC_HELPER.casValue(this, null, u)) {
         BaseFuture.complete(this);
         return true;
      }
      return false;
   }
   
   public final boolean setException(final Throwable t) {
      final FailureValue v = new FailureValue(t);
      if (BaseFuture.ATOMIC_HELPER.casValue(this, null, v)) {
         BaseFuture.complete(this);
         return true;
      }
      return false;
   }
   
   public final boolean setFuture(final ListenableFuture listenableFuture) {
      listenableFuture.getClass();
      final Object current = this.value;
      if (current != null) {
         // If the future already holds an Outcome, the given future is cancelled with that
         // Outcome's flag.
         if (current instanceof Outcome) {
            listenableFuture.cancel(((Outcome)current).flag);
         }
         return false;
      }
      if (!listenableFuture.isDone()) {
         final FutureCompletionRunnable newObj = new FutureCompletionRunnable(this, listenableFuture);
         // For an unfinished input, a FutureCompletionRunnable is stored as the pending value and
         // registered to run directly on the thread that completes the input.
         if (BaseFuture.ATOMIC_HELPER.casValue(this, null, newObj)) {
            try {
               listenableFuture.addListener(newObj, com.google.common.util.concurrent.MoreExecutors.directExecutor());
            }
            catch (Throwable t) {
               FailureValue failure;
               try {
                  failure = new FailureValue(t);
               }
               catch (Throwable t2) {
                  // If even building the failure throws, the shared FALLBACK failure is stored
                  // instead.
                  failure = FailureValue.FALLBACK;
               }
               BaseFuture.ATOMIC_HELPER.casValue(this, newObj, failure);
            }
            return true;
         }
         final Object latest = this.value;
         if (latest instanceof Outcome) {
            listenableFuture.cancel(((Outcome)latest).flag);
         }
         return false;
      }
      // An already finished input has its value copied over at once, without a listener.
      final Object futureValue = BaseFuture.getFutureValue(listenableFuture);
      if (BaseFuture.ATOMIC_HELPER.casValue(this, null, futureValue)) {
         BaseFuture.complete(this);
         return true;
      }
      return false;
   }
}
