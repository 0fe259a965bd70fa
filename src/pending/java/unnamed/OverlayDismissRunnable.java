/*
 * Dismisses the Cast introductory overlay held by an OverlayHelper. When the overlay's t flag is
 * set, it removes the overlay from the activity's decor view, calls the OnOverlayDismissedListener
 * stored in q if there is one, and then calls a() on the overlay. Both action values run these
 * same steps. When t is not set, nothing happens.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.internal.cast.zzbk;

public final class OverlayDismissRunnable implements Runnable {
   public final int action;
   public final OverlayHelper helper;
   public final Activity activity;

   public OverlayDismissRunnable(OverlayHelper helper, Activity activity, int action) {
      this.action = action;
      this.helper = helper;
      this.activity = activity;
   }

   @Override
   public void run() {
      zzbk introductoryOverlay;

      switch (this.action) {
         case 0:
            introductoryOverlay = this.helper.overlay;
            if (introductoryOverlay.t) {
               ((ViewGroup)activity.getWindow().getDecorView()).removeView(introductoryOverlay);
               IntroductoryOverlay.OnOverlayDismissedListener listener = introductoryOverlay.q;
               // The dismissed listener is optional, so a null q only skips the callback.
               if (listener != null) {
                  listener.onOverlayDismissed();
               }

               introductoryOverlay.a();
            }
            return;
         default:
            introductoryOverlay = this.helper.overlay;
            if (introductoryOverlay.t) {
               ((ViewGroup)activity.getWindow().getDecorView()).removeView(introductoryOverlay);
               IntroductoryOverlay.OnOverlayDismissedListener listener = introductoryOverlay.q;
               if (listener != null) {
                  listener.onOverlayDismissed();
               }

               introductoryOverlay.a();
            }

            return;
      }
   }
}
