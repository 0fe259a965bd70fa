package unnamed;

/**
 * A library category's overview setting: whether it is shown and its sort position (0 unset).
 */
public final class CategoryPreference {
    public final MediaCategory category;
    public final boolean enabled;
    public final int sort;

    public CategoryPreference(MediaCategory category, boolean enabled, int sort) {
        this.category = category;
        this.enabled = enabled;
        this.sort = sort;
    }
}
