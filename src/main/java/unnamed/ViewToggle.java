package unnamed;

/**
 * Turns a view option of the podcast screen on or off.
 */
public final class ViewToggle {
    public final boolean active;

    public ViewToggle(boolean active) {
        this.active = active;
    }
}
