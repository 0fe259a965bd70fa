/*
 * Installs one process-wide observer for activity callbacks and for the process moving to and from
 * the foreground. The first foreground start only marks the launch; each later return sets
 * showPending. The request is served once a MainActivity that is neither finishing nor destroyed
 * is current, by posting a MainActivityTask2 to its window. currentActivity follows the resumed
 * activity and is cleared when that activity pauses; going to the background drops any request not
 * yet served.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.lang.ref.WeakReference;

public final class InterstitialLifecycleObserver implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
   /**
    * Static and never reset, so install registers at most one observer per process; synchronized
    * keeps two concurrent calls from both passing the check.
    */
   public static boolean initialized;
   public boolean launchedOnce;
   public boolean showPending;
   public WeakReference currentActivity;

   public static synchronized void install(Application app) {
      if (initialized) {
         return;
      }

      initialized = true;

      // Register activity lifecycle callbacks
      InterstitialLifecycleObserver observer = new InterstitialLifecycleObserver();
      // Set before registration because callbacks, including any that arrive as soon as the
      // observer is added, call currentActivity.get().
      observer.currentActivity = new WeakReference<>(null);
      app.registerActivityLifecycleCallbacks(observer);

      // Register app-level lifecycle observer (foreground/background)
      androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
   }

   public final void maybeShowInterstitial() {
      Activity activity = (Activity) currentActivity.get();

      if (showPending && activity instanceof MainActivity && !activity.isFinishing() && !activity.isDestroyed()) {
         // Cleared before posting so one return to the foreground shows at most once.
         showPending = false;
         activity.getWindow().getDecorView().post(new MainActivityTask2((MainActivity) activity, 6));
      }
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
   }

   @Override
   public void onActivityStarted(Activity activity) {
   }

   @Override
   public void onActivityResumed(Activity activity) {
      currentActivity = new WeakReference<>(activity);
      // If the foreground start came while no activity was current, the pending request is served
      // here.
      this.maybeShowInterstitial();
   }

   @Override
   public void onActivityPaused(Activity activity) {
      // Only the current activity clears the reference, so a late pause of an older activity
      // leaves the newer one in place.
      if (currentActivity.get() == activity) {
         currentActivity = new WeakReference<>(null);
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
   }

   @Override
   public final void onCreate(LifecycleOwner owner) {
   }

   @Override
   public final void onDestroy(LifecycleOwner owner) {
   }

   @Override
   public final void onPause(LifecycleOwner owner) {
   }

   @Override
   public final void onResume(LifecycleOwner owner) {
   }

   @Override
   public final void onStart(LifecycleOwner owner) {
      if (!this.launchedOnce) {
         this.launchedOnce = true;
         AppLog.d("NATURAL_INTERSTITIAL", "app_foreground initial_launch=true");
         return;
      }
      this.showPending = true;
      AppLog.d("NATURAL_INTERSTITIAL", "app_foreground return=true");
      this.maybeShowInterstitial();
   }

   @Override
   public final void onStop(LifecycleOwner owner) {
      this.showPending = false;
   }
}
