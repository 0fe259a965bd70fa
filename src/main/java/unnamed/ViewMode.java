package unnamed;

/**
 * How the local library lays out its rows. The order matters: menus use the ordinal as the item
 * id, and lists come before grids.
 */
public enum ViewMode {
    LIST,
    COMPACT_LIST,
    GRID,
    LARGE_GRID,
    PALETTE,
    SMALL_GRID
}
