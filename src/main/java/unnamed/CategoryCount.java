package unnamed;

/**
 * A library category with the number of its items, as the overview shows it.
 */
public final class CategoryCount {
    public final MediaCategory category;
    public final int count;

    public CategoryCount(MediaCategory category, int count) {
        this.category = category;
        this.count = count;
    }
}
