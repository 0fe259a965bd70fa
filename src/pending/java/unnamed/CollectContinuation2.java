/*
 * Continuation for CollectorOwner.collect. invokeSuspend stores the resumed value in result, marks
 * bits and calls collect again with this object so it can resume. The remaining public fields are
 * slots collect can read and write between suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import java.util.Collection;
import java.util.Iterator;

public final class CollectContinuation2 extends ContinuationImpl {

    public final CollectorOwner owner;
    public Object result;

    public int bits;
    public Collection pending;
    public CollectorOwner state;

    public Collection collection;
    public Function2 currentCollector;

    public Iterator iterator;

    public CollectContinuation2(CollectorOwner collectorOwner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = collectorOwner;
    }

    @Override
    public final Object invokeSuspend(Object object) {

        this.result = object;
        // Sets the sign bit to mark this call as a resumption.
        this.bits = Integer.MIN_VALUE | this.bits;
        return this.owner.collect(null, this);
    }
}
