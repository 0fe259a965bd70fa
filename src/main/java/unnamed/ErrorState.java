package unnamed;

/**
 * The state after a failed read: any new state replaces it.
 */
public final class ErrorState extends DataStoreState {
    public final Throwable error;

    public ErrorState(Throwable error, int version) {
        super(version);
        this.error = error;
    }
}
