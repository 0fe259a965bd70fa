package unnamed;

/**
 * An adapted one-argument member reference of the radio search workflow; kind 2 is the presenter's
 * startSearchSkeletonHold(J)J, the search view model's skeletonHoldStarter.
 */
public final class BrowseAdaptedRef extends FunctionReferenceBase implements OneArgFunction {
    public final int kind;

    public BrowseAdaptedRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // No code of the program calls skeletonHoldStarter, and Browse3Presenter has no startSearchSkeletonHold.
        throw new UnsupportedOperationException("BrowseAdaptedRef.invoke: not in the first commit");
    }
}
