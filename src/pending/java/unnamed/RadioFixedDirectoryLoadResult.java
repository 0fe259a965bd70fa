package unnamed;

/**
 * The end of a fixed directory's load (the fragment's handleFixedDirectoryLoadResult, RadioActionHandler 16): the
 * directory's key, the rows it loaded, and the failure when the load failed.
 */
public final class RadioFixedDirectoryLoadResult {
    public final ArtistKey source;
    public final int rows;
    public final Throwable error;

    public RadioFixedDirectoryLoadResult(ArtistKey source, int rows, Throwable error) {
        this.source = source;
        this.rows = rows;
        this.error = error;
    }
}
