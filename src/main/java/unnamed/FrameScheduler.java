package unnamed;

import android.view.Choreographer;

/**
 * Posts frame callbacks on the Choreographer of the thread that created it.
 */
public final class FrameScheduler {
    public final Object choreographer = Choreographer.getInstance();
}
