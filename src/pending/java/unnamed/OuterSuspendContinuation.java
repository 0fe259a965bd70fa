/*
 * Holds the suspended state of a JobRunner.runWithJob call. On resume it stores the result, sets
 * the sign bit of label and re-enters runWithJob with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OuterSuspendContinuation extends ContinuationImpl {

    public int label;

    public Object result;

    public ViewModelFactoryLambda collector;

    public final JobRunner owner;

    public OuterSuspendContinuation(JobRunner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runWithJob(null, this);
    }
}
