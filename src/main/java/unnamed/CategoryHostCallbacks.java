package unnamed;

import kotlin.Unit;

/**
 * One of the radio browse fragment's one-argument callbacks for the filter view model, chosen by
 * index (FragmentSupplier 3 hands index 21 to FilterViewModel as applyFilter).
 */
public final class CategoryHostCallbacks implements OneArgFunction {
    public final Browse3RadioFragment fragment;
    public final int index;

    public CategoryHostCallbacks(Browse3RadioFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    /**
     * FilterViewModel.restoreSourceSelection hands the CategoryFilter of a restored source key: its
     * kind becomes the selected source type.
     */
    @Override
    public final Object invoke(Object arg) {
        fragment.presenter().dispatch(new SourceTypeChange(((CategoryFilter) arg).kind));
        return Unit.INSTANCE;
    }
}
