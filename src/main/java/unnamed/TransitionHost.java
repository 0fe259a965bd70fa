package unnamed;

import android.view.ViewGroup;

/**
 * The scene root that a running transition belongs to.
 */
public final class TransitionHost {
    public final ViewGroup root;

    public TransitionHost(ViewGroup root) {
        this.root = root;
    }
}
