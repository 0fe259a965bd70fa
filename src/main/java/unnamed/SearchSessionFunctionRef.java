package unnamed;

import kotlin.Unit;

/**
 * A bound no-argument member reference the radio browse search session is built with
 * (FragmentSupplier 9); kind picks the member: 0 the categories' current source key, 1 their
 * visible chips, 2 their top-level sub-filters, 3 whether the search input shows, 4 the radio
 * list's theme, 5 the fragment's context, 6 the filter coordinator's ensureSelectedCategory (a
 * no-argument reference: force keeps its default, false).
 */
public final class SearchSessionFunctionRef extends FunctionReferenceBase implements ZeroArgAction {
    public final int kind;

    public SearchSessionFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ((BrowseCategories) receiver).resolveSourceKey();
            case 1:
                return ((BrowseCategories) receiver).getVisibleChips();
            case 2:
                return ((BrowseCategories) receiver).topLevelSubFilters();
            case 3:
                return ((SearchInputController) receiver).isInputVisible();
            case 4:
                ((RadioListController) receiver).applyTheme();
                return Unit.INSTANCE;
            case 6:
                ((FilterViewModel) receiver).ensureSelectedCategory(false);
                return Unit.INSTANCE;
            default:
                return ((Browse3RadioFragment) receiver).requireContext();
        }
    }
}
