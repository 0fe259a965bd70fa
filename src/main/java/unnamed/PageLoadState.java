/*
 * Abstract base class whose only state is an enabled flag fixed at construction.
 */
package unnamed;

public abstract class PageLoadState {
    public final boolean enabled;

    public PageLoadState(boolean enabled) {
        this.enabled = enabled;
    }
}
