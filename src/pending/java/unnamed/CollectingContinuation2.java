/*
 * Holds the suspended state of a collect call on a DataStore. invokeSuspend keeps the resumed
 * outcome in result, then calls collect again with itself, so collect reads result and state to
 * continue where it stopped.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectingContinuation2 extends ContinuationImpl {
   public DataStore upstream;
   public int index;
   public Object result;
   public int state;
   public final DataStore collector;

   public CollectingContinuation2(DataStore collector, ContinuationImpl completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Marks the continuation as resumed before re-entering the suspend call.
      this.state |= 0X80000000;
      return this.collector.collect(this);
   }

}
