package unnamed;

/**
 * A genre screen bundle (kept in radioStateBinder) of the top and favourites adapters and the
 * check that the station menu holds a slot (FragmentPropertyGetter 18 to 20). kind is the number
 * the screen passes with it.
 */
public final class ModelProvider {
    public final FragmentPropertyGetter topAdapterSource;
    public final FragmentPropertyGetter favoritesAdapterSource;
    public final FragmentPropertyGetter slotCheck;
    public final int kind;

    public ModelProvider(FragmentPropertyGetter topAdapterSource, FragmentPropertyGetter favoritesAdapterSource,
            FragmentPropertyGetter slotCheck, int kind) {
        this.topAdapterSource = topAdapterSource;
        this.favoritesAdapterSource = favoritesAdapterSource;
        this.slotCheck = slotCheck;
        this.kind = kind;
    }
}
