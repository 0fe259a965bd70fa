/*
 * Continuation object for PlaybackUtils.collectChannel. Its fields carry values across
 * suspensions, and invokeSuspend records the incoming result, then re-enters collectChannel with
 * this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingTask extends ContinuationImpl {
    public Object lastResult;
    public int resultState;
    public ChannelDefaults owner;
    public FlowSink holder;
    public ChannelSource source;
    public boolean finished;

    public SuspendingTask(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.lastResult = object;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of resultState
        // keep their value.
        this.resultState |= Integer.MIN_VALUE;
        // The other arguments are null and false here; this object passed as the last argument is
        // what supplies the saved state.
        return PlaybackUtils.collectChannel(null, null, false, this);
    }
}
