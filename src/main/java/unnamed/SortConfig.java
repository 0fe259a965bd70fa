package unnamed;

/**
 * How one local music list is presented: the sort field and direction, the layout, and the grid's
 * column count.
 */
public final class SortConfig {
    public final ItemSortField field;
    public final LibrarySortDirection direction;
    public final LibraryLayoutMode viewMode;
    /** Columns of the grid layout, 1 to 4. */
    public final int gridColumns;

    /** The default presentation: default order, ascending, as a list, two grid columns. */
    public SortConfig() {
        this(ItemSortField.DEFAULT, LibrarySortDirection.ASCENDING, LibraryLayoutMode.LIST, 2);
    }

    public SortConfig(ItemSortField field, LibrarySortDirection direction, LibraryLayoutMode viewMode, int gridColumns) {
        this.field = field;
        this.direction = direction;
        this.viewMode = viewMode;
        this.gridColumns = gridColumns;
    }

    /** Each set bit of mask (1 field, 2 direction, 4 viewMode, 8 gridColumns) keeps source's value. */
    public static SortConfig copy(SortConfig source, ItemSortField field, LibrarySortDirection direction, LibraryLayoutMode viewMode, int gridColumns, int mask) {
        return new SortConfig((mask & 1) != 0 ? source.field : field, (mask & 2) != 0 ? source.direction : direction,
                (mask & 4) != 0 ? source.viewMode : viewMode, (mask & 8) != 0 ? source.gridColumns : gridColumns);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SortConfig)) {
            return false;
        }
        SortConfig that = (SortConfig) other;
        return field == that.field && direction == that.direction && viewMode == that.viewMode && gridColumns == that.gridColumns;
    }

    @Override
    public int hashCode() {
        return ((java.util.Objects.hashCode(field) * 31 + java.util.Objects.hashCode(direction)) * 31 + java.util.Objects.hashCode(viewMode)) * 31 + gridColumns;
    }

    @Override
    public String toString() {
        return "SortConfig(field=" + field + ", direction=" + direction + ", viewMode=" + viewMode + ", gridColumns=" + gridColumns + ')';
    }
}
