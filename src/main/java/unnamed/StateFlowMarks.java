package unnamed;

/**
 * The marks a state flow slot holds.
 */
public final class StateFlowMarks {
    /** Nothing new since the collector last looked. */
    public static final Symbol NONE = new Symbol("NONE");
    /** A new value waits for the collector. */
    public static final Symbol PENDING = new Symbol("PENDING");

    private StateFlowMarks() {
    }
}
