package unnamed;

/**
 * A load state with a version; a higher version is newer.
 */
public abstract class UiState2 {
    public final int version;

    protected UiState2(int version) {
        this.version = version;
    }
}
