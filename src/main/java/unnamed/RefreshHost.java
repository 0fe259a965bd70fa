package unnamed;

/**
 * Something that refreshes on request; refreshRequested is set when a refresh was asked for.
 */
public abstract class RefreshHost {
    public boolean refreshRequested;

    public abstract void refresh();
}
