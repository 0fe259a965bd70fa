/*
 * Holds the resume state for a suspending function that collects flow. On resume it stores the
 * result, flags the label and calls flow.collect again with itself so that execution continues
 * where it stopped.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
   public final Flow flow;
   public Object result;
   public int label;
   public FlowCollector collector;

   public CollectContinuation(Flow flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit tells the re-entered function that this is a resumption rather than a
      // fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.flow.collect((FlowCollector) null, this);
   }
}
