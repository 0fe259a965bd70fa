package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A bound one-argument member reference of the radio browse mood chips (BrowsePanelSupplier 23);
 * kind 0 is the results renderer's inspectSuspiciousEmptyRender, which the first commit does not hold.
 */
public final class SingleArgMethodReference extends z02 implements Function1 {
    public final int kind;

    public SingleArgMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        throw new UnsupportedOperationException("BrowseResultsRenderer.inspectSuspiciousEmptyRender: not in the first commit");
    }
}
