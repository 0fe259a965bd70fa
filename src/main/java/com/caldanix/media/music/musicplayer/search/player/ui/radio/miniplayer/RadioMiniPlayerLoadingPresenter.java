/*
 * Puts the mini player into its loading look for one station by making it visible, setting its
 * title and handing the subtitle and spinner changes to setters the caller supplies.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import android.view.View;
import android.widget.TextView;

import com.privelor.jukebox.model.Station;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RadioMiniPlayerLoadingPresenter {
   @NotNull
   public static final RadioMiniPlayerLoadingPresenter INSTANCE = new RadioMiniPlayerLoadingPresenter();

   private RadioMiniPlayerLoadingPresenter() {
   }

   /**
    * Each view is checked for null on its own, so missing views are skipped one by one. The status
    * and progress views are only tested for presence; their text and loading flag go through the
    * setters.
    */
   public static final void show(@NotNull Station station, @Nullable View miniPlayer, @Nullable TextView titleView, @Nullable TextView statusView, @Nullable View progressBar, @NotNull String defaultStatus, @NotNull RadioMiniPlayerLoadingPresenter.SubtitleSetter subtitleSetter, @NotNull RadioMiniPlayerLoadingPresenter.LoadingSetter loadingSetter) {
      if (miniPlayer != null) {
         miniPlayer.setVisibility(View.VISIBLE);
      }

      if (titleView != null) {
         String name = station.name;
         // A station with no name still gets the fixed loading title.
         if (name == null) {
            name = "Loading station...";
         }

         titleView.setText(name);
      }

      if (statusView != null) {
         subtitleSetter.set(defaultStatus, "Loading...");
      }

      if (progressBar != null) {
         loadingSetter.set(true);
      }
   }

   public interface LoadingSetter {
      void set(boolean isLoading);
   }

   public interface SubtitleSetter {
      void set(String defaultText, String text);
   }
}
