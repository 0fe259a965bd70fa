package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public abstract class SuspendLookup {
    /**
     * The default lookups return this immediately without suspending.
     */
    public Object lookupFirst(Function2 suspendFunction2, Continuation continuation3) {
        return this;
    }

    /** The event with only the items that the suspend predicate accepts. */
    public Object filterItems(Function2 predicate, Continuation continuation3) {
        return this;
    }

    public Object lookupSecond(Function2 suspendLambda2, Continuation continuation3) {
        return this;
    }
}
