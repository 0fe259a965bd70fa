/*
 * Runs one of several actions on the held activity, chosen by the int code given at construction,
 * so one Runnable type can be posted for each. Code 0 recreates the activity unless it is
 * finishing. API 28 and up call recreate() directly. Older releases, when RecreateReflection holds
 * a stop method, register a RecreateLifecycleCallbacks, post a first RecreateStep, trigger the
 * relaunch, then post a second step with the application. Any failure or missing field falls back
 * to plain recreate(). Other codes hand the activity to prompt, sync-logging and paywall helpers.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.UpgradeDialog;

import java.lang.reflect.Method;

public final class ActivityRecreateTask implements Runnable {
	public final int action;
	public final Activity activity;
	public ActivityRecreateTask(Activity activity, int action) {
		this.action = action;
		this.activity = activity;
	}
	@Override
	public final void run() {
			int action = this.action;
			Activity activity = this.activity;
			switch(action) {
			case 0:
			if (!activity.isFinishing()) {
	            Handler g = RecreateReflection.mainHandler;
	            Method f = RecreateReflection.relaunchMethod;
	            int i = Build.VERSION.SDK_INT;
	            // The reflective path below is only taken before API 28.
	            if (i >= 28) {
	                activity.recreate();
	            } else if ((i != 26 && i != 27) || f != null) {
	                boolean z = false;
	                if (RecreateReflection.stopMethodThreeArgs != null || RecreateReflection.stopMethodTwoArgs != null) {
	                    try {
	                        Object obj = RecreateReflection.tokenField.get(activity);
	                        if (obj != null) {
	                            Object obj2 = RecreateReflection.mainThreadField.get(activity);
	                            if (obj2 != null) {
	                                Application application = activity.getApplication();
	                                RecreateLifecycleCallbacks m = new RecreateLifecycleCallbacks(activity);
	                                application.registerActivityLifecycleCallbacks(m);
	                                RecreateReflection.mainHandler.post(new RecreateStep(m, obj, 1));
	                                // Only 26 and 27 invoke the reflected relaunch method, with
	                                // the token as its first of nine arguments; other pre-28
	                                // versions call recreate() with the callbacks registered.
	                                if (i == 26 || i == 27) {
	                                    z = true;
	                                }
	                                try {
	                                    if (z) {
	                                        f.invoke(obj2, new Object[]{obj, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
	                                    } else {
	                                        activity.recreate();
	                                    }
	                                } finally {
	                                    // Posted in finally, so even when the call throws, the
	                                    // second step is queued before the outer catch falls back
	                                    // to recreate().
	                                    g.post(new RecreateStep(application, m, 2));
	                                }
	                            } else {
	                                activity.recreate();
	                            }
	                        } else {
	                            activity.recreate();
	                        }
	                    } catch (Throwable unused) {
	                        activity.recreate();
	                    }
	                } else {
	                    activity.recreate();
	                }
	            } else {
	                activity.recreate();
	            }
	        }
	        break;
		case 1:
		// The shared instance is cleared under the class lock, and the prompt is skipped once the
		// activity is finishing or destroyed.
		synchronized (AppHandlers.class) {
            AppHandlers.instance = null;
        }
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            FontLoader.maybeShowRatePrompt(activity.getApplicationContext(), activity);
        }
		break;
		case 2:
		PlaylistSyncUtils.logSyncStart(activity);
		break;
		case 3:
		PlaylistSyncUtils.logSyncStart(activity);
		break;
		case 4:
		UpgradeDialog.showPaywall(activity);
		break;
		default:
		UpgradeDialog.showPaywallImmediate(activity);
		}
	}
}
