/*
 * Holds the resume state for SuspendingTask.run: saved locals survive in its fields between
 * suspensions, and invokeSuspend re-enters run with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;
import java.util.List;

public final class SuspendingTaskContinuation extends ContinuationImpl {
    public long spilledLong;
    public int spilledInt;
    public int spilledInt2;
    public Iterator iterator;
    public Object spilledObject;
    public Object result;
    public int label;
    public final SuspendingTask owner;

    public SuspendingTaskContinuation(SuspendingTask owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps the other bits, so label 1 becomes -2147483647; run
        // then reads both result and label through this object.
        this.label |= Integer.MIN_VALUE;
        List list = SuspendingTask.entries;
        return this.owner.run(this);
    }
}
