package unnamed;

/**
 * Numbers one connected controller's requests (media3-session's sequenced future manager): each
 * request gets the next sequence number, with the result it completes with when it is dropped.
 */
public final class SequenceTracker {
    /** One numbered request. */
    public static final class Sequenced {
        public final int sequence;
        public final Object defaultResult;

        public Sequenced(int sequence, Object defaultResult) {
            this.sequence = sequence;
            this.defaultResult = defaultResult;
        }
    }

    private int nextSequence;

    public synchronized Sequenced obtainSequence(Object defaultResult) {
        return new Sequenced(nextSequence++, defaultResult);
    }
}
