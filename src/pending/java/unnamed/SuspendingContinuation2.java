/*
 * Holds the suspended state of a SharedCounter.incrementCounter call, storing the resume label,
 * flow, argument and last result between resumptions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation2 extends ContinuationImpl {
   public int resumeLabel;

   public final SharedCounter owner;

   public LockHandle flow;

   public Object arg;

   public Object result;

   public SuspendingContinuation2(SharedCounter owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of resumeLabel before re-entering incrementCounter with this
      // continuation, which picks up from the saved label.
      this.resumeLabel |= Integer.MIN_VALUE;
      return this.owner.incrementCounter(null, this);
   }
}
