package unnamed;

import android.view.Choreographer;

/**
 * Runs a Runnable as a Choreographer frame callback.
 */
public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    private final Runnable runnable;

    public FrameCallbackAdapter(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}
