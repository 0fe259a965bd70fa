/*
 * Continuation for StateStore.update. invokeSuspend saves the resumed value in result, marks state
 * and calls update again with null, false and this object; flow is a public slot kept across
 * suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation2 extends ContinuationImpl {
    public final StateStore owner;
    public Object result;

    public int state;

    public IntHolder flow;

    public ResumeContinuation2(StateStore stateStore, ContinuationImpl continuation) {
        super( continuation);
        this.owner = stateStore;
    }

    @Override
    public final Object invokeSuspend(Object object) {

        this.result = object;
        // Sets the sign bit to mark this call as a resumption.
        this.state = 0x80000000 | this.state;

        return this.owner.update(null, false, this);
    }
}
