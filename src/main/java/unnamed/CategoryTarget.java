package unnamed;

/**
 * A home card's quick playback target: everything in one library category (the songs or the
 * albums card).
 */
public final class CategoryTarget implements PlaybackTarget {
    public final MediaCategory category;

    public CategoryTarget(MediaCategory category) {
        this.category = category;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof CategoryTarget && ((CategoryTarget) other).category == category;
    }

    @Override
    public final int hashCode() {
        return category.hashCode();
    }

    @Override
    public final String toString() {
        return "CategoryTarget(category=" + category + ")";
    }
}
