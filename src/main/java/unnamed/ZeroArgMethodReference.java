package unnamed;

import kotlin.Unit;

/**
 * A bound no-argument member reference of the radio browse chip controller; kind picks the
 * member: 12 the presenter's sub-filter snapshot reset, 13 the message hide, 14 and 20 the
 * presenter's search check, 15 to 19 the browse categories' source key, categories, visible chips
 * and chip count key, and 21 the filter's persisted selection.
 */
public final class ZeroArgMethodReference extends FunctionReferenceBase implements ZeroArgAction {
    public final int kind;

    public ZeroArgMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 12:
                ((Browse3Presenter) receiver).clearSubFilterSnapshot();
                return unit;
            case 13:
                ((MessagePresenter) receiver).hide();
                return unit;
            case 14:
            case 20:
                return Boolean.valueOf(((Browse3Presenter) receiver).isSearchActive());
            case 15:
            case 19:
                return ((BrowseCategories) receiver).resolveSourceKey();
            case 16:
                return ((BrowseCategories) receiver).getCategories();
            case 17:
                return ((BrowseCategories) receiver).getVisibleChips();
            case 18:
                return ((BrowseCategories) receiver).categoryChipCountContextKey();
            default:
                ((FilterViewModel) receiver).persistSelection();
                return unit;
        }
    }
}
