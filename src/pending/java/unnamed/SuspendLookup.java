package unnamed;

public abstract class SuspendLookup {
    /**
     * The default lookups return this immediately without suspending.
     */
    public Object lookupFirst(SuspendFunction2 suspendFunction2, Continuation3 continuation3) {
        return this;
    }

    public Object lookupSecond(SuspendLambda2 suspendLambda2, Continuation3 continuation3) {
        return this;
    }
}
