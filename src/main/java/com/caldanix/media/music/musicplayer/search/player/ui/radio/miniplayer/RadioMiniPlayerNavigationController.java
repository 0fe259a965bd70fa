/*
 * Tracks the mini player's latest navigation request with an increasing id and a 4000 ms timeout
 * posted on the given Handler. start raises the id, shows the start UI and replaces any pending
 * timeout; end is accepted only for the current id and clears the timeout, shows the end UI and
 * runs onEnd. Once a newer start has run, an older request can neither end nor time out, because
 * both paths compare against the latest id.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DefaultArgsMarker;

public final class RadioMiniPlayerNavigationController {
   @NotNull
   private static final RadioMiniPlayerNavigationController.Companion Companion = new RadioMiniPlayerNavigationController.Companion((DefaultArgsMarker)null);
   private static final long TIMEOUT_MS = 4000L;
   /**
    * True from start until the matching end; a timeout firing does not clear it.
    */
   private boolean inProgress;
   /**
    * Each start increments it and returns the new value, so the first id is 1 and never equals the
    * initial 0.
    */
   private int requestId;
   @Nullable
   private Runnable timeoutRunnable;

   public RadioMiniPlayerNavigationController(@NotNull RadioMiniPlayerNavigationControllerContext ctx) {
   }

   public final void end(int requestId, @NotNull Handler handler, @Nullable View statusView, @Nullable TextView titleView, @Nullable View progressBar, @NotNull RadioMiniNavigationUiPresenter.LoadingSetter loadingSetter, @NotNull Runnable onEnd) {
      // A stale id returns at once and leaves inProgress, the timeout and the views as the newer
      // request set them. For example, after two starts return 1 and 2, end(1) does nothing.
      if (!this.isCurrent(requestId)) {
         return;
      }

      this.inProgress = false;
      Runnable pending = this.timeoutRunnable;
      if (pending != null) {
         handler.removeCallbacks(pending);
      }

      this.timeoutRunnable = null;
      RadioMiniNavigationUiPresenter.showNavigationEnd(statusView, titleView, progressBar, loadingSetter);
      onEnd.run();
   }

   public final boolean isCurrent(int requestId) {
      return requestId == this.requestId;
   }

   public final boolean isInProgress() {
      return this.inProgress;
   }

   public final int start(@NotNull Handler handler, @Nullable View statusView, @Nullable TextView titleView, @Nullable View progressBar, @NotNull String defaultTitle, @NotNull RadioMiniNavigationUiPresenter.SubtitleSetter subtitleSetter, @NotNull RadioMiniNavigationUiPresenter.LoadingSetter loadingSetter, @NotNull RadioMiniNavigationTimeoutAction onTimeout) {
      int id = this.requestId + 1;
      this.requestId = id;
      this.inProgress = true;
      RadioMiniNavigationUiPresenter.showNavigationStart(statusView, titleView, progressBar, defaultTitle, subtitleSetter, loadingSetter);
      Runnable previous = this.timeoutRunnable;
      if (previous != null) {
         handler.removeCallbacks(previous);
      }

      // The timeout captures its own id, so if a later start has run by the time it fires,
      // onTimeoutElapsed sees a different current id and stays silent.
      this.timeoutRunnable = () -> {
         onTimeoutElapsed(this, id, onTimeout);
      };
      handler.postDelayed(this.timeoutRunnable, 4000L);
      return id;
   }

   // Only a request that is still the latest one reports its timeout.
   public static final void onTimeoutElapsed(RadioMiniPlayerNavigationController controller, int id, RadioMiniNavigationTimeoutAction onTimeout) {
      if (controller.isCurrent(id)) {
         onTimeout.onTimeout(id);
      }

   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultArgsMarker marker) {
         this();
      }
   }
}
