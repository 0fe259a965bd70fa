package unnamed;

/**
 * A podcast browse intent for BrowseViewModel2.dispatch; it sets the record's viewMode.
 */
public final class SetViewMode {
    public final DisplayMode viewMode;

    public SetViewMode(DisplayMode viewMode) {
        this.viewMode = viewMode;
    }
}
