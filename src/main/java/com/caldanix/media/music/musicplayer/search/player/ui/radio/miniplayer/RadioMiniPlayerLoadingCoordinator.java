/*
 * Decides whether the mini player should show its loading state for a station and, if it should,
 * draws that state and then reveals the working strip.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import android.view.View;
import android.widget.TextView;

import com.privelor.jukebox.model.Station;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RadioMiniPlayerLoadingCoordinator {
   @NotNull
   public static final RadioMiniPlayerLoadingCoordinator INSTANCE = new RadioMiniPlayerLoadingCoordinator();

   private RadioMiniPlayerLoadingCoordinator() {
   }

   /**
    * Returns without drawing when no station is active or when
    * RadioMiniStripChromeCoordinator.prepareForContentRefresh returns false; because of the
    * short-circuit, that check is skipped when no station is active. Otherwise the loading content
    * is drawn before showWorkingStrip runs.
    */
   public static final void show(boolean hasActiveStation, boolean isShowing, boolean force, @NotNull Station station, @Nullable View miniPlayer, @Nullable TextView titleView, @Nullable TextView statusView, @Nullable View progressBar, @NotNull String defaultStatus, @NotNull Runnable hideWorkingStrip, @NotNull Runnable ensureWorkingStrip, @NotNull Runnable showWorkingStrip, @NotNull RadioMiniPlayerLoadingPresenter.SubtitleSetter subtitleSetter, @NotNull RadioMiniPlayerLoadingPresenter.LoadingSetter loadingSetter) {
      if (!hasActiveStation || !RadioMiniStripChromeCoordinator.prepareForContentRefresh(isShowing, force, hideWorkingStrip, ensureWorkingStrip, showWorkingStrip)) {
         return;
      }

      RadioMiniPlayerLoadingPresenter.show(station, miniPlayer, titleView, statusView, progressBar, defaultStatus, subtitleSetter, loadingSetter);
      showWorkingStrip.run();
   }
}
