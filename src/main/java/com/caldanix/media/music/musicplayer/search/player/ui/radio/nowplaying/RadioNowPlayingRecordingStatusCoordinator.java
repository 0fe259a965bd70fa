/*
 * Refreshes the record action and the seek row of the now-playing dialog in one call. It hands the
 * record card and label found in the dialog, along with the state, elapsed time, colours and tick
 * runnable, to RadioNowPlayingRecordActionPresenter.bind. It then has the seek controller update
 * the same dialog, and a null dialog view makes it a no-op.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class RadioNowPlayingRecordingStatusCoordinator {
   public static final void refresh(Context context, View dialogView, String state, String elapsedTime, int primaryTextColor, int mutedTextColor, int accentColor, RadioNowPlayingRecordingSeekController seekController, Runnable recordingTickRunnable) {
      if (dialogView != null) {

         RadioNowPlayingRecordActionPresenter.bind(context, dialogView, state, elapsedTime,
                 dialogView.findViewById(R.id.radio_now_playing_action_record_card),
                 (TextView)dialogView.findViewById(R.id.radio_now_playing_action_record_label),
                 primaryTextColor, mutedTextColor, accentColor, recordingTickRunnable);

         // seekController must be non-null whenever a dialog view is given.
         seekController.update(dialogView);
      }

   }

   public static final RadioNowPlayingRecordingStatusCoordinator INSTANCE;

   private RadioNowPlayingRecordingStatusCoordinator() {
   }

   static {
      INSTANCE = new RadioNowPlayingRecordingStatusCoordinator();
   }
}
