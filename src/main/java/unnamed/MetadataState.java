package unnamed;

/**
 * Key of the metadata last handed to the media session, so an unchanged update is skipped unless a
 * refresh is forced.
 */
public final class MetadataState {
    public volatile String lastKey = "";
    public volatile boolean forceRefresh;
}
