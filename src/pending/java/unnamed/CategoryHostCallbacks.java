package unnamed;

/**
 * One of the radio browse fragment's one-argument callbacks for the filter view model, chosen by
 * index (FragmentSupplier 3 hands index 21 to FilterViewModel).
 */
public final class CategoryHostCallbacks implements OneArgFunction {
    public final Browse3RadioFragment fragment;
    public final int index;

    public CategoryHostCallbacks(Browse3RadioFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    // FilterViewModel keeps it and no code of the program calls it; the first commit says nothing
    // of what index 21 does.
    @Override
    public final Object invoke(Object arg) {
        throw new UnsupportedOperationException("CategoryHostCallbacks.invoke: not in the first commit");
    }
}
