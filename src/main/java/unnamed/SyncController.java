package unnamed;

/**
 * Refreshes when a value arrives and no load is pending (FlowDispatcher kind 3).
 */
public abstract class SyncController {
    public final State state = new State();

    /** Starts a refresh; force skips any freshness check. */
    public abstract void refresh(boolean force);

    /** The current load state. */
    public static final class State {
        public volatile DataStoreState value;

        public DataStoreState current() {
            return value;
        }
    }
}
