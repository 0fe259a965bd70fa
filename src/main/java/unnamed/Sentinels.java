package unnamed;

/**
 * Marker objects that stand for a state rather than a value.
 */
public final class Sentinels {
    /** The value of a deleted slot in a sparse map, until the map is compacted. */
    public static final Object LOCK = new Object();

    private Sentinels() {
    }
}
