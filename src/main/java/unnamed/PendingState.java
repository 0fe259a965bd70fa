package unnamed;

/**
 * The state while a load runs: no refresh starts and no new state replaces it.
 */
public final class PendingState extends DataStoreState {
    public PendingState(int version) {
        super(version);
    }
}
