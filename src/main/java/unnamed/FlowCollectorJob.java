/*
 * Scope coroutine whose childCancelled returns true for a ChildCancelledException and, for any
 * other cause, cancels itself through cancelCoroutine and returns that call's result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.internal.ChildCancelledException;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class FlowCollectorJob extends ScopeCoroutine {
   @Override
   public final boolean childCancelled(Throwable cause) {
      // A ChildCancelledException counts as a cancellation cause without going through
      // cancelCoroutine.
      if (cause instanceof ChildCancelledException) {
         return true;
      }
      return cancelCoroutine(cause);
   }

   public FlowCollectorJob(Continuation parent, CoroutineContext context) {
      // Arguments reach ScopeCoroutine in the opposite order: context first, then the parent
      // continuation.
      super(context, parent);
   }
}
