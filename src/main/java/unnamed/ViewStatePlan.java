package unnamed;

/**
 * What the podcast browse screen shows for one state: the mode, the progress bar's visibility, and
 * whether to call the show and hide bindings and to notify the item last.
 */
public final class ViewStatePlan {
    public final BrowsePanelMode mode;
    /** A View visibility constant for the progress bar. */
    public final int progressVisibility;
    public final boolean show;
    public final boolean hide;
    public final boolean notifyItem;

    /** Bits 4, 8 and 16 of mask turn show, hide and notifyItem on; a clear bit leaves it off. */
    public ViewStatePlan(BrowsePanelMode mode, int progressVisibility, int mask) {
        this.mode = mode;
        this.progressVisibility = progressVisibility;
        this.show = (mask & 4) != 0;
        this.hide = (mask & 8) != 0;
        this.notifyItem = (mask & 16) != 0;
    }
}
