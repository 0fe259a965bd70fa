/*
 * Keeps the latest constraint state under a lock. When the state changes, it hands a snapshot of
 * the registered listeners to the main-thread executor for dispatch. Subclasses supply the initial
 * state and start or stop the underlying tracking.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class ConstraintTracker {
    public final WorkManagerTaskExecutor taskExecutor;
    public final Context appContext;
    public final Object lock = new Object();
    public final LinkedHashSet listeners = new LinkedHashSet();

    public Object currentState;

    public abstract Object getInitialState();

    public abstract void startTracking();

    public abstract void stopTracking();

    public ConstraintTracker(Context context, WorkManagerTaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
        // Keeps the application context rather than the context passed in, and rejects a null one.
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        this.appContext = applicationContext;
    }

    public final void setState(Object obj) {
        synchronized (this.lock) {
            Object obj2 = this.currentState;
            // A null current state or an unequal new value counts as a change; an equal value is
            // ignored, so repeated identical updates trigger no dispatch.
            if (obj2 == null || !obj2.equals(obj)) {
                this.currentState = obj;
                // Copy the listeners so they are notified outside the lock
                List snapshot = CollectionUtils.toList(this.listeners);
                this.taskExecutor.mainThreadExecutor.execute(new DispatchRunnable2(snapshot, this, 24));
            }
        }
    }
}
