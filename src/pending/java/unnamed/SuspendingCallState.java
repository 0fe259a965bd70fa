/*
 * Continuation frame for one suspending call of ContinuationOwner; label and the spill fields keep
 * the resume point and the saved locals between suspensions. invokeSuspend stores the resumed
 * value and re-enters owner.resume with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCallState extends ContinuationImpl {
    public Object result;
    public int label;
    public final ContinuationOwner owner;
    public StateHolder stateHolder;
    public Object spill3;
    public Object spill5;
    public Object spill9;
    public Object spill7;
    public Object spill1;
    public Object spill2;
    public int index;
    public Object spill4;
    public Object spill6;
    public Object spill8;

    public Object suspendResult;
    public int suspendFlags;

    public SuspendingCallState(ContinuationOwner owner, Continuation continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // Setting the sign bit marks this frame as resumed before control returns to the owner.
        this.suspendFlags |= 0x80000000;
        return this.owner.resume(null, null, this);
    }
}
