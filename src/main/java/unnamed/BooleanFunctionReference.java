package unnamed;

/**
 * A bound no-argument reference that answers a Boolean, chosen by kind: 1 is the presenter's
 * persistCurrentBrowseSelectionIfAllowed (FragmentCaseSupplier 6; the fragment's onStop runs it as
 * BrowseSetupController.stopAction).
 */
public final class BooleanFunctionReference extends FunctionReferenceBase implements ZeroArgAction {
    public final int kind;

    public BooleanFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 1) {
            return Boolean.valueOf(((Browse3Presenter) this.receiver).persistCurrentBrowseSelectionIfAllowed());
        }
        throw new IllegalArgumentException("no boolean reference " + this.kind);
    }
}
