package unnamed;

/**
 * Sets the view mode of the radio browse list (the fragment's saved layout preference, Browse1
 * kind 7).
 */
public final class SelectViewMode implements CategoryAction {
    public final DisplayMode viewMode;

    public SelectViewMode(DisplayMode viewMode) {
        this.viewMode = viewMode;
    }
}
