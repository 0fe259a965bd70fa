/*
 * Holds the resume state for DataStore.update. On resume, invokeSuspend stores the result, sets
 * the sign bit of label and calls update again with null and this object, which keeps the saved
 * context, receiver and intermediate result.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCallContinuation extends ContinuationImpl {

   public final DataStore owner;
   public int label;
   public Object result;
   public AwaitableResult context;
   public DataStore receiver;
   public Object tempResult;

   public SuspendingCallContinuation(DataStore owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.update(null, this);
   }
}
