/*
 * Continuation that resumes StateRepository.updateState: each resume stores the incoming result,
 * marks label, and re-enters updateState with a null state and this object as the continuation.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendingContinuation5 extends ContinuationImpl {
   public StateRepository owner;
   public final StateRepository repository;
   public int label;
   public Object result;
   public ValueStream task;
   public RepositoryState state;
   public Job worker;

   public SuspendingContinuation5(StateRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR with Integer.MIN_VALUE sets only the sign bit, leaving the low bits unchanged; for
      // example, label 1 becomes 0x80000001.
      this.label |= Integer.MIN_VALUE;
      return StateRepository.updateState(this.repository, (RepositoryState)null, this);
   }
}
