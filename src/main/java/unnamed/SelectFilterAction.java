package unnamed;

/**
 * Shows a section of the local browse screen as a list or as a grid.
 */
public final class SelectFilterAction {
    public final BrowseCategory section;
    public final ViewMode filter;

    public SelectFilterAction(BrowseCategory section, ViewMode filter) {
        this.section = section;
        this.filter = filter;
    }
}
