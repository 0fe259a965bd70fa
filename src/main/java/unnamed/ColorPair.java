package unnamed;

/**
 * Two counts of a failed load's options: how many there are in all and how many are already left
 * out. RetryPolicy falls back only while more than one is left.
 */
public final class ColorPair {
    public final int total;
    public final int excluded;

    public ColorPair(int total, int excluded) {
        this.total = total;
        this.excluded = excluded;
    }
}
