package unnamed;

import java.lang.ref.WeakReference;

/**
 * The state of a drawable's owner: the drawable, held weakly, and whether it must be redrawn.
 */
public final class OwnerState {
    public boolean dirty;
    public WeakReference drawableRef;

    public OwnerState(Object drawable) {
        this.drawableRef = new WeakReference(drawable);
    }
}
