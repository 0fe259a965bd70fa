package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A bound one-argument member reference of the radio browse mood chips (BrowsePanelSupplier 23);
 * kind 0 is the results renderer's inspectSuspiciousEmptyRender, with its delay left at 0.
 */
public final class SingleArgMethodReference extends FunctionReferenceBase implements Function1 {
    public final int kind;

    public SingleArgMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        ((BrowseResultsRenderer) receiver).inspectSuspiciousEmptyRender((String) arg, 0);
        return kotlin.Unit.INSTANCE;
    }
}
