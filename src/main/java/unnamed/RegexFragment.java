package unnamed;

/**
 * A compiled piece of a regular expression: the index of its entry instruction (0 for a piece
 * that never matches) and the list of its open exits. An exit is written index << 1 plus the
 * open slot (0 for out, 1 for arg); the list is chained through those slots and ends at 0.
 */
public final class RegexFragment {
    public int index;
    public int patchList;
    public final boolean nullable;

    /**
     * nullable is 1 for a piece that may match the empty string.
     */
    public RegexFragment(int index, int patchList, int nullable) {
        this.index = index;
        this.patchList = patchList;
        this.nullable = nullable != 0;
    }
}
