package unnamed;

/**
 * A home card's quick playback target: everything in one library category (the songs or the
 * albums card).
 */
public final class CategoryKey implements PlaybackTarget {
    public final MediaCategory category;

    public CategoryKey(MediaCategory category) {
        this.category = category;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof CategoryKey && ((CategoryKey) other).category == category;
    }

    @Override
    public final int hashCode() {
        return category.hashCode();
    }

    @Override
    public final String toString() {
        return "CategoryKey(category=" + category + ")";
    }
}
