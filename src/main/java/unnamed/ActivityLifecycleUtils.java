/*
 * Registers the given callbacks on one activity, so they receive only that activity's lifecycle
 * events.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public abstract class ActivityLifecycleUtils {
   public static final void registerLifecycleCallbacks(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
      activity.registerActivityLifecycleCallbacks(callbacks);
   }
}
