/*
 * Coroutine context that carries a failure next to a wrapped context while forwarding every
 * lookup, fold, key removal and addition to that wrapped context. The failure is never visible
 * through these operations, and minusKey and plus return the wrapped context's own results, which
 * do not keep the failure.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class FailureContext implements CoroutineContext {
   public final CoroutineContext left;
   public final Throwable failure;

   public FailureContext(CoroutineContext left, Throwable failure) {
      super();
      this.left = left;
      this.failure = failure;
   }

   @Override
   public final CoroutineContext.Element get(CoroutineContext.Key key) {
      return this.left.get(key);
   }

   @Override
   public final Object fold(Object initial, Function2 operation) {
      return this.left.fold(initial, operation);
   }

   @Override
   public final CoroutineContext minusKey(CoroutineContext.Key key) {
      return this.left.minusKey(key);
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      return this.left.plus(context);
   }
}
