/*
 * Continuation for a suspended PlayerUtils2.collectFirstMatching call: store, state and db keep
 * values across suspension. invokeSuspend saves the result and sets label's sign bit to mark a
 * resume, then calls collectFirstMatching again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
   public DataHolder2 store;
   public StationLoader state;
   public Repository db;
   public Object result;
   public int label;

   public SuspendingContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return PlayerUtils2.collectFirstMatching(null, null, this);
   }
}
