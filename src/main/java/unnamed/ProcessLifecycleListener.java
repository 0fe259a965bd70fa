/*
 * Reports process visibility to VisibilityTracker: visible on start and hidden on stop, each with
 * a tag naming the event. The other four callbacks do nothing.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class ProcessLifecycleListener implements LifecycleEventListener {
    @Override
    public final void onStart(LifecycleOwner owner) {
        VisibilityTracker.setVisible("process_start", true);
    }

	@Override
    public final void onCreate(LifecycleOwner owner) {
    }

	@Override
    public final void onResume(LifecycleOwner owner) {
    }

	@Override
    public final void onPause(LifecycleOwner owner) {
    }

	@Override
    public final void onStop(LifecycleOwner owner) {
        VisibilityTracker.setVisible("process_stop", false);
    }

	@Override
    public final void onDestroy(LifecycleOwner owner) {
    }
}
