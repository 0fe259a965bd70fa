package unnamed;

import kotlin.Unit;

/**
 * A bound no-argument member reference the radio browse sort menu is built with
 * (FragmentSupplier 19): 28 captures the list's visible anchor before a sort change, any other
 * kind re-applies the radio list's theme.
 */
public final class SortMenuFunctionRef extends FunctionReferenceBase implements ZeroArgAction {
    public final int kind;

    public SortMenuFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 28) {
            ((ScrollAnchorKeeper) receiver).captureVisibleAnchor();
        } else {
            ((RadioListController) receiver).applyTheme();
        }
        return Unit.INSTANCE;
    }
}
