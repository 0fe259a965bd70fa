package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.internal.ChildCancelledException;

public final class FlowCollectorJob extends JobBase {
   @Override
   public final boolean isCancellationCause(Throwable cause) {
      // A ChildCancelledException counts as a cancellation cause without going through
      // cancelWithCause.
      if (cause instanceof ChildCancelledException) {
         return true;
      }
      return cancelWithCause(cause);
   }

   public FlowCollectorJob(Continuation parent, CoroutineContext context) {
      super(parent, context);
   }
}
