package unnamed;

/**
 * A load state with a version; a higher version is newer.
 */
public abstract class DataStoreState {
    public final int version;

    protected DataStoreState(int version) {
        this.version = version;
    }
}
