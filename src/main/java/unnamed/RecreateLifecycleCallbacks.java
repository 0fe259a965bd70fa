/*
 * Follows one activity instance through a recreation: onActivityStarted and onActivityDestroyed
 * note what became of the watched instance, and onActivityPaused, once that instance was destroyed
 * without a start, passes the paused activity, the saved hash and the token that RecreateStep step
 * 1 stored to RecreateReflection.queueOnStopIfNecessary, at most once.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being recreated, so that its old instance still gets its stop callback when
 * the platform's relaunch skips it.
 */
public final class RecreateLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingToken;
    public Activity activity;
    public final int recreatingHashCode;
    public boolean started;
    public boolean destroyed;
    public boolean stopQueued;

    public RecreateLifecycleCallbacks(Activity activity) {
        this.activity = activity;
        // Kept separately because activity is nulled on destroy, while the later check still needs
        // this instance's hash.
        this.recreatingHashCode = activity.hashCode();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this.activity == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Runs for any paused activity; queueOnStopIfNecessary matches it by token and hash, since
        // this.activity is null by this point.
        if (destroyed && !stopQueued && !started
                && RecreateReflection.queueOnStopIfNecessary(currentlyRecreatingToken, recreatingHashCode, activity)) {
            stopQueued = true;
            currentlyRecreatingToken = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            destroyed = true;
        }
    }
}
