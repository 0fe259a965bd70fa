package unnamed;

/**
 * Which toolbar actions of the podcast screen show and are enabled, and the label of the source.
 */
public final class ToolbarState {
    public final boolean searchVisible;
    public final boolean sortVisible;
    public final boolean filterVisible;
    public final boolean pauseVisible;
    public final boolean playVisible;
    public final boolean reportVisible;
    public final Object sourceLabel;
    public final boolean enabled;

    public ToolbarState(boolean searchVisible, boolean sortVisible, boolean filterVisible, boolean pauseVisible, boolean playVisible, boolean reportVisible, Object sourceLabel, boolean enabled) {
        this.searchVisible = searchVisible;
        this.sortVisible = sortVisible;
        this.filterVisible = filterVisible;
        this.pauseVisible = pauseVisible;
        this.playVisible = playVisible;
        this.reportVisible = reportVisible;
        this.sourceLabel = sourceLabel;
        this.enabled = enabled;
    }
}
