package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Follows the process lifecycle: the app is visible from start to stop.
 */
public final class VisibilityObserver implements DefaultLifecycleObserver {
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        VisibilityTracker.setVisible("process_start", true);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        VisibilityTracker.setVisible("process_stop", false);
    }
}
