/*
 * Mutable per-index record holding a listener plus attached and completed flags.
 */
package unnamed;

public final class ItemState {
    public StatusListener listener;
    public boolean attached;
    public boolean completed;
    public final int index;

    public ItemState(int index) {
        this.index = index;
    }
}
