package unnamed;

import android.app.Application;

/**
 * A step of an activity recreation posted to the main thread: step 1 hands the callbacks the
 * token of the instance being recreated, step 2 unregisters the callbacks from the application.
 */
public final class RecreateStep implements Runnable {
    public final Object first;
    public final Object second;
    public final int step;

    public RecreateStep(Object first, Object second, int step) {
        this.first = first;
        this.second = second;
        this.step = step;
    }

    @Override
    public void run() {
        if (step == 1) {
            ((RecreateLifecycleCallbacks) first).currentlyRecreatingToken = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((RecreateLifecycleCallbacks) second);
        }
    }
}
