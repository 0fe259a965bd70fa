package unnamed;

import kotlin.jvm.functions.Function7;

/**
 * A bound seven-argument reference (FragmentCaseSupplier 0 hands ListFilterer the presenter's
 * requestDebugEmptyGuard this way).
 */
public final class ArityFunctionReference extends FunctionReferenceBase implements Function7 {

    public ArityFunctionReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }

    // ListFilterer keeps it and never calls it; no code of the program calls the debug guard.
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7) {
        throw new UnsupportedOperationException("ArityFunctionReference.invoke: not in the first commit");
    }
}
