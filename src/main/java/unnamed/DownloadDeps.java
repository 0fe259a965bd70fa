package unnamed;

/**
 * What a radio view model hands its background work: the dispatchers it runs on.
 */
public final class DownloadDeps {
    public final SharedEventBus dispatchers;

    public DownloadDeps(SharedEventBus dispatchers) {
        this.dispatchers = dispatchers;
    }
}
