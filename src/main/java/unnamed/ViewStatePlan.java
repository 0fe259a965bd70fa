package unnamed;

/**
 * What the podcast browse screen shows for one state: the mode, the skeleton rows the list shows
 * (0, or 8 while loading or deferring), and whether to call the show and hide bindings and to
 * notify the load state last.
 */
public final class ViewStatePlan {
    public final BrowsePanelMode mode;
    /** The skeleton rows the list shows. */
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
