/*
 * Keeps one shared LifecycleOwner whose LifecycleRegistry follows activity resumes.
 * activityResumed counts resumed activities and acts only when the count goes from zero to one. On
 * the very first such resume it dispatches ON_RESUME. On every later one it removes any queued
 * stopRunnable from handler.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import android.os.Handler;

public final class AppLifecycleOwner implements LifecycleOwner {

    public static final AppLifecycleOwner INSTANCE = new AppLifecycleOwner();

    // Numero di activity attualmente "resumed" (foreground)
    public int resumedCount = 0;
    public int startedCount = 0;

    public boolean firstResume = true;
    public boolean pendingPause = true;

    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    public Handler handler;

    public final TaskRunnable5 stopRunnable = new TaskRunnable5(8, this);

    public final ProductQueryBuilder fullLifecycleObserver = new ProductQueryBuilder(this);

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    public void activityResumed() {
        resumedCount++;

        // Further resumes while another activity is already resumed only raise the count.
        if (resumedCount == 1) {
            if (firstResume) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                firstResume = false;
            } else {
                // handler must already be assigned by this point, or this line throws
                // NullPointerException.
                handler.removeCallbacks(stopRunnable);
            }
        }
    }
}
