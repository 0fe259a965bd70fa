/*
 * Suspension state for a suspending call on ConnectionManager; it keeps the resumed result, a
 * label and a saved int, and re-enters owner.resume.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationImpl3 extends ContinuationImpl {
    public final ConnectionManager owner;
    public int label;
    public Object result;
    public int savedInt;

    public ContinuationImpl3(ConnectionManager owner, ContinuationImpl cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit of label; the lower bits keep their value.
        this.label |= -2147483648;
        return owner.resume(this);
    }
}
