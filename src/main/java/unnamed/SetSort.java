/*
 * A SongAction that carries a sort change: which collection, which field and which direction. Two
 * instances are equal when all three match by identity.
 */
package unnamed;

public final class SetSort implements SongAction {
    public final LibrarySortDirection direction;
    public final BrowseCategory collection;
    public final ItemSortField field;

    public SetSort(BrowseCategory collection, ItemSortField sortOrder, LibrarySortDirection direction) {
        // sortOrder and direction are null-checked here but collection is not, yet hashCode calls
        // collection.hashCode(), so hashing needs a non-null collection.
        sortOrder.getClass();
        direction.getClass();
        this.collection = collection;
        this.field = sortOrder;
        this.direction = direction;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSort)) {
            return false;
        }
        SetSort setSort = (SetSort)obj;
        return this.collection == setSort.collection && this.field == setSort.field && this.direction == setSort.direction;
    }

    public final int hashCode() {
        // Computed as (collection * 31 + field) * 31 + direction, where each term is that value's
        // hashCode.
        return this.direction.hashCode() + (this.field.hashCode() + this.collection.hashCode() * 31) * 31;
    }

    public final String toString() {
        return "SetSort(collection=" + this.collection + ", field=" + this.field + ", direction=" + this.direction + ")";
    }
}
