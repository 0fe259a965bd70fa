/*
 * Drives the seek row of the radio now-playing dialog: a 0 to 1000 seek bar, a position and
 * duration label, and buttons that jump back or forward 10 seconds. bind wires the listeners and
 * colours and ends by calling update; update is then called again to mirror playback state into
 * the views. The row is hidden whenever RadioPlaybackUtils reports no valid current station. The
 * value from getPlaybackPosition serves as the duration and getPlayerPosition as the position
 * throughout. The seekTracking flag, set while the user drags the thumb, stops update from moving
 * the bar under their finger.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioPlaybackService2;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.CommonUtils;
import unnamed.ColorUtils;
import unnamed.DefaultArgsMarker;
import unnamed.MusicUtils;
import unnamed.PlaybackCompanion;
import unnamed.RadioPlaybackUtils;
import unnamed.RadioSeekClickListener;

public final class RadioNowPlayingRecordingSeekController {
   private static final long SEEK_STEP_MS = 10000L;
   private static final int SEEK_BAR_MAX = 1000;
   private static final Companion Companion = new Companion(null);
   /**
    * True between touch start and touch end on the bar; also reset whenever the row is hidden.
    */
   private boolean seekTracking;
   /**
    * Nothing from host is kept.
    */
   public RadioNowPlayingRecordingSeekController(RadioNowPlayingRecordingSeekControllerContext host) {
   }

   public final void bind(View root, Context context, int iconColor, int textColor, int accentPrimary) {
      View row = root.findViewById(R.id.radio_now_playing_seek_row);
      if (row != null) {
         RadioPlaybackService.Companion.getClass();
         RadioPlaybackService2.Companion.getClass();
         // With no valid station the row is hidden and any drag state is dropped, so the row
         // starts clean when it is shown again.
         if (!RadioPlaybackUtils.isCurrentStationValid()) {
            row.setVisibility(View.GONE);
            this.seekTracking = false;
         } else {
            row.setVisibility(View.VISIBLE);
            ImageButton back10 = (ImageButton)root.findViewById(R.id.radio_now_playing_seek_back_10);
            ImageButton forward10 = (ImageButton)root.findViewById(R.id.radio_now_playing_seek_forward_10);
            SeekBar seekBar = (SeekBar)root.findViewById(R.id.radio_now_playing_seekbar);
            TextView seekTime = (TextView)root.findViewById(R.id.radio_now_playing_seek_time);
            RadioNowPlayingDialogLayout.tintIconButton(context, back10, iconColor);
            RadioNowPlayingDialogLayout.tintIconButton(context, forward10, iconColor);
            if (back10 != null) {
               back10.setOnClickListener(new RadioSeekClickListener(this, root, 0));
            }

            if (forward10 != null) {
               forward10.setOnClickListener(new RadioSeekClickListener(this, root, 1));
            }

            if (seekTime != null) {
               seekTime.setTextColor(textColor);
            }

            if (seekBar != null) {
               // Progress is counted in thousandths of the duration; see the worked numbers in
               // update.
               seekBar.setMax(1000);
               ColorStateList progressTint = ColorStateList.valueOf(accentPrimary);
               // The track colour is iconColor passed through ColorUtils.withAlpha with 72.
               ColorStateList trackTint = ColorStateList.valueOf(ColorUtils.withAlpha(iconColor, 72));
               seekBar.setProgressTintList(progressTint);
               seekBar.setThumbTintList(progressTint);
               seekBar.setProgressBackgroundTintList(trackTint);
               seekBar.setSecondaryProgressTintList(trackTint);
               // Secondary progress is pinned full so the whole track shows the track tint.
               seekBar.setSecondaryProgress(1000);
               seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                  @Override
                  public void onStartTrackingTouch(SeekBar seekBar) {
                     RadioNowPlayingRecordingSeekController.this.seekTracking = true;
                  }

                  @Override
                  public void onStopTrackingTouch(SeekBar seekBar) {
                     // Seeks only on release, and only for a valid, seekable station with a
                     // positive duration; for example, progress 250 of a 200000 ms duration gives
                     // a target of 200000 * 250 / 1000 = 50000 ms.
                     long duration = RadioPlaybackUtils.getPlaybackPosition();
                     if (RadioPlaybackUtils.isCurrentStationValid() && RadioPlaybackUtils.isSeekable() && duration > 0L) {
                        long target = duration * CommonUtils.coerceInInt(seekBar.getProgress(), 0, 1000) / 1000;
                        PlaybackCompanion.seekTo(target);
                     }

                     // The flag is cleared before update is called, so update is allowed to reset
                     // the bar to the real position.
                     RadioNowPlayingRecordingSeekController.this.seekTracking = false;
                     RadioNowPlayingRecordingSeekController.this.update(root);
                  }

                  @Override
                  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                     // Progress set by update is ignored here, and a user drag only previews the
                     // time label without seeking; with no positive duration the label shows the
                     // current player position instead.
                     if (fromUser) {
                        long duration = RadioPlaybackUtils.getPlaybackPosition();
                        long previewPosition = duration > 0L ? duration * CommonUtils.coerceInInt(progress, 0, 1000) / 1000 : RadioPlaybackUtils.getPlayerPosition();
                        RadioNowPlayingRecordingSeekController.this.updateSeekTime(root, previewPosition, duration);
                     }
                  }
               });
            }

            // Fills in the initial state right after wiring.
            this.update(root);
         }
      }
   }

   /**
    * A null root or a missing row does nothing.
    */
   public final void update(View root) {
      if (root != null) {
         View row = root.findViewById(R.id.radio_now_playing_seek_row);
         if (row != null) {
            RadioPlaybackService.Companion.getClass();
            RadioPlaybackService2.Companion.getClass();
            if (!RadioPlaybackUtils.isCurrentStationValid()) {
               row.setVisibility(View.GONE);
               this.seekTracking = false;
            } else {
               row.setVisibility(View.VISIBLE);
               boolean canSeek = RadioPlaybackUtils.isSeekable();
               long duration = RadioPlaybackUtils.getPlaybackPosition();
               long position = RadioPlaybackUtils.getPlayerPosition();
               // The position is clamped into 0 to duration when the duration is known and is
               // otherwise only floored at 0; for example, position 210000 with duration 200000
               // becomes 200000.
               if (duration > 0L) {
                  position = CommonUtils.coerceInLong(position, 0L, duration);
               } else if (position < 0L) {
                  position = 0L;
               }

               SeekBar seekBar = (SeekBar)root.findViewById(R.id.radio_now_playing_seekbar);
               if (seekBar != null) {
                  seekBar.setEnabled(canSeek);
                  // When seeking is not possible, the bar is disabled and dimmed to 0.55, and the
                  // buttons below to 0.4.
                  seekBar.setAlpha(canSeek ? 1.0F : 0.55F);
                  // Skipped during a drag; for example, position 50000 of 200000 ms gives 50000 *
                  // 1000 / 200000 = 250, and no positive duration leaves the bar at 0.
                  if (!this.seekTracking) {
                     int progress = duration > 0L
                         ? (int)CommonUtils.coerceInLong(position * 1000 / duration, 0L, 1000L)
                             : 0;
                     seekBar.setProgress(progress);
                  }
               }

               this.updateSeekButton(root, R.id.radio_now_playing_seek_back_10, canSeek);
               this.updateSeekButton(root, R.id.radio_now_playing_seek_forward_10, canSeek);
               this.updateSeekTime(root, position, duration);
            }
         }
      }
   }

   private final void updateSeekButton(View root, int buttonId, boolean enabled) {
      View button = root.findViewById(buttonId);
      if (button != null) {
         button.setEnabled(enabled);
         button.setAlpha(enabled ? 1.0F : 0.4F);
      }
   }

   private final void updateSeekTime(View root, long positionMs, long durationMs) {
      TextView seekTime = (TextView)root.findViewById(R.id.radio_now_playing_seek_time);
      if (seekTime != null) {
         // Negative inputs are floored at 0 before formatting; the label reads position, a slash,
         // then duration.
         long safeDuration = Math.max(durationMs, 0L);
         long safePosition = Math.max(positionMs, 0L);
         String left = MusicUtils.formatDuration(safePosition);
         String right = MusicUtils.formatDuration(safeDuration);
         seekTime.setText(left + " / " + right);
      }
   }

   /**
    * Static click entry points take the controller explicitly and step back or forward by 10000 ms
    * through seekBy.
    */
   public static void onBackClick(RadioNowPlayingRecordingSeekController seekController, View root, View v) {
      seekBack(seekController, root, v);
   }

   private static final void seekBack(RadioNowPlayingRecordingSeekController controller, View root, View clicked) {
      controller.seekBy(root, -10000L);
   }

   public static void onForwardClick(RadioNowPlayingRecordingSeekController seekController, View root, View v) {
      seekForward(seekController, root, v);
   }

   private static final void seekForward(RadioNowPlayingRecordingSeekController controller, View root, View clicked) {
      controller.seekBy(root, 10000L);
   }

   /**
    * Does nothing unless the station is valid and seekable; for example, position 4000 minus 10000
    * gives -6000, which is clamped to 0, and with a known duration the target is also capped at
    * it. update runs right after so the views show the seek without waiting for the next refresh.
    */
   private final void seekBy(View root, long offsetMs) {
      RadioPlaybackService.Companion.getClass();
      RadioPlaybackService2.Companion.getClass();
      if (RadioPlaybackUtils.isCurrentStationValid() && RadioPlaybackUtils.isSeekable()) {
         long duration = RadioPlaybackUtils.getPlaybackPosition();
         long target = RadioPlaybackUtils.getPlayerPosition() + offsetMs;
         if (duration > 0L) {
            target = CommonUtils.coerceInLong(target, 0L, duration);
         } else if (target < 0L) {
            target = 0L;
         }

         PlaybackCompanion.seekTo(target);
         this.update(root);
      }
   }

   public static final class Companion {
      public Companion(DefaultArgsMarker marker) {
         this();
      }

      private Companion() {
      }
   }
}
