package unnamed;

/**
 * A stretch of the diff where the old and new lists match, from (startX, startY) to (endX, endY),
 * possibly after one insert or remove; reverse tells the backward search found it.
 */
public final class Snake {
    public int startX;
    public int startY;
    public int endX;
    public int endY;
    public boolean reverse;

    /** The length of the matching run: the shorter of the two extents. */
    public int size() {
        return Math.min(endX - startX, endY - startY);
    }
}
