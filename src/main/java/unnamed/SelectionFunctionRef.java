package unnamed;

import kotlin.Unit;

/**
 * A bound one-argument member reference of the radio browse selection (FragmentSupplier 3 and 19):
 * 4 selects a sort mode on the presenter if it changed, 5 selects it on the sort mode controller,
 * any other kind clears the local availability and tells whether it was set.
 */
public final class SelectionFunctionRef extends FunctionReferenceBase implements OneArgFunction {
    public final int kind;

    public SelectionFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 4:
                return ((Browse3Presenter) receiver).selectSortModeIfChanged((SortMode) value);
            case 5:
                ((SortModeController) receiver).selectSortMode((SortMode) value);
                return Unit.INSTANCE;
            default:
                return ((Browse3Presenter) receiver).clearLocalAvailability(((Boolean) value).booleanValue());
        }
    }
}
