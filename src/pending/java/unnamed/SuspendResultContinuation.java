/*
 * Holds the resume state for SuspendReader.read. On resume, invokeSuspend stores the result, sets
 * the sign bit of label and calls read again with 0, null and this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResultContinuation extends ContinuationImpl {

   public final SuspendReader owner;
   public int label;
   public Object result;
   public SuspendReader helper;

   public SuspendResultContinuation(SuspendReader owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.read(0, null, this);
   }
}
