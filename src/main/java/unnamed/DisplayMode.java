package unnamed;

/**
 * How browse results are laid out: one list, or a grid of two, three or four columns. The order
 * matters: sizes, span counts and the layout cycle go by the ordinal. baseLevel is the span count
 * on a narrow screen.
 */
public enum DisplayMode {
    LIST(1),
    GRID2(2),
    GRID3(3),
    GRID4(4);

    public final int baseLevel;

    DisplayMode(int baseLevel) {
        this.baseLevel = baseLevel;
    }
}
