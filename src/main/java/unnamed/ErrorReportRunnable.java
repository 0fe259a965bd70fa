/*
 * Shows an error toast for a failed playlist operation, choosing the message by the action code
 * fixed at construction. Code 0 is saving the playlist order, 1 is removing the selected stations,
 * and any other value is removing from the playlist. Only that last case also logs an analytics
 * event.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import android.content.Context;

public final class ErrorReportRunnable implements Runnable {
   public final int action;
   public final PlaylistDetailFragment fragment;
   public final Throwable error;

   public ErrorReportRunnable(PlaylistDetailFragment fragment, Throwable error, int action) {
      this.action = action;
      this.fragment = fragment;
      this.error = error;
   }

   @Override
   public final void run() {
      int action = this.action;
      Throwable error = this.error;
      Fragment f = this.fragment;
      switch (action) {
         case 0: {
            Context context = f.requireContext();
            AppUtils.showErrorToast(context, "Failed to save playlist order", error);
            return;
         }
         case 1: {
            // Only this case checks that the fragment is still added. requireContext throws
            // IllegalStateException when the fragment has no context.
            if (!f.isAdded()) {
               return;
            }
            Context context = f.requireContext();
            AppUtils.showErrorToast(context, "Failed to remove selected stations", error);
            return;
         }
         default: {
            AnalyticsLogger.logEvent(null, "radio_playlist_station_remove_failed");
            Context context = f.requireContext();
            AppUtils.showErrorToast(context, "Failed to remove from playlist", error);
            return;
         }
      }
   }
}
