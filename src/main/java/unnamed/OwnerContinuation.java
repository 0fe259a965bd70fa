/*
 * Keeps the resumption state for the owner's suspending collect call. On resume it stores the
 * incoming result, marks the label and calls collect again with itself, so that function can
 * continue from its saved point. The other fields hold values kept across suspension.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.Job;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public final NetworkStateListener owner;
    public Mutex state;
    public Object result;
    public NetworkStateListener source;
    public int resumeLabel;
    public Job sink;

    public OwnerContinuation(final NetworkStateListener owner, final ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The high bit tells the owner's suspend function that it is being resumed.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
