/*
 * Watches a single activity through lifecycle callbacks and, once that activity has been destroyed
 * without having been started, reacts to a later pause of an activity whose hash code matches. On
 * that pause it reads a field of the paused activity by reflection and compares it with
 * pendingCallback. On a match it posts a LeakCheckRunnable to the front of the main handler queue.
 * The flags let that post happen at most once per watcher.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
    public boolean wasStarted = false;
    public Activity activity;
    /**
     * Captured at construction because the activity reference is cleared on destroy, so later
     * pauses are matched by comparing this hash instead.
     */
    public final int activityHash;
    public boolean wasDestroyed = false;
    public boolean leakReported = false;
    public Object pendingCallback;

    public ActivityWatcher(Activity activity) {
        this.activity = activity;
        this.activityHash = activity.hashCode();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // 检查此事件是否与我们的观察活动存在关联。
        if (this.activity == activity) {
            wasStarted = true;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (wasDestroyed && !leakReported && !wasStarted) {
            final Object callback = pendingCallback;
            Object registered;
            int currentHash;
            // 字段读取失败时不做任何处理。
            try {
                // Reads from the activity being paused, since this.activity is already null by
                // now. Any value that is not the same object as pendingCallback ends the check.
                registered = RecreateReflection.tokenField.get(activity);
                if (registered != callback) {
                    return;
                }
                currentHash = activity.hashCode();
            } catch (Throwable ignored) {
                return;
            }

            if (currentHash == activityHash) {
                try {
                    Object current = RecreateReflection.mainThreadField.get(activity);
                    RecreateReflection.mainHandler.postAtFrontOfQueue(new LeakCheckRunnable(current, registered, 3));
                } catch (Throwable ignored) {
                    return;
                }

                // Set only after a successful post; if a reflective read or the post threw, the
                // flags stay unchanged, so a later pause can try again.
                leakReported = true;
                pendingCallback = null;
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            wasDestroyed = true;
        }
    }
}
