package unnamed;

/**
 * How browse results are laid out: one list, or a grid of two, three or four columns. The order
 * matters: sizes, span counts and the layout cycle go by the ordinal.
 */
public enum DisplayMode {
    LIST,
    GRID2,
    GRID3,
    GRID4
}
