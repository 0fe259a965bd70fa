package unnamed;

/**
 * A podcast browse intent for BrowseViewModel2.dispatch; it sets the record's viewMode.
 */
public final class SetViewMode {
    public final ViewMode viewMode;

    public SetViewMode(ViewMode viewMode) {
        this.viewMode = viewMode;
    }
}
