package unnamed;

/**
 * The marks a state flow slot holds.
 */
public final class vm6 {
    /** Nothing new since the collector last looked. */
    public static final Symbol h = new Symbol("NONE");
    /** A new value waits for the collector. */
    public static final Symbol i = new Symbol("PENDING");

    private vm6() {
    }
}
