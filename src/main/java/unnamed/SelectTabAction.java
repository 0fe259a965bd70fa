package unnamed;

/**
 * Shows a section of the local browse screen as a grid of the given number of columns.
 */
public final class SelectTabAction {
    public final BrowseCategory section;
    public final int index;

    public SelectTabAction(BrowseCategory section, int index) {
        this.section = section;
        this.index = index;
    }
}
