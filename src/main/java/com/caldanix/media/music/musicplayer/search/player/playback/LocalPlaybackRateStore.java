/*
 * Persists playback speed and pitch in a private SharedPreferences file. load reads both floats,
 * defaulting to 1.0, and sanitizes them. save sanitizes first, then stores and returns the
 * sanitized values. asMedia3Parameters wraps load's result in Media3 PlaybackParameters.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.DefaultArgsMarker;
import androidx.media3.common.PlaybackParameters;

public final class LocalPlaybackRateStore {
   @Deprecated
   public static final String KEY_PITCH = "pitch";
   @Deprecated
   public static final String KEY_SPEED = "speed";
   @Deprecated
   public static final String PREFERENCES_NAME = "local_playback_rate";
   private static final LocalPlaybackRateStore.Companion Companion = new LocalPlaybackRateStore.Companion((DefaultArgsMarker)null);
   private final SharedPreferences preferences;

   public LocalPlaybackRateStore(Context context) {
      super();
      this.preferences = context.getApplicationContext().getSharedPreferences("local_playback_rate", Context.MODE_PRIVATE);
   }

   /**
    * Reads preferences on each call, so it reflects the latest save.
    */
   public final PlaybackParameters asMedia3Parameters() {
      LocalPlaybackRate rate = this.load();
      return new PlaybackParameters(rate.getSpeed(), rate.getPitch());
   }

   public final LocalPlaybackRate load() {
      // Values never saved read as 1.0, which sanitize keeps as speed 1.0 and pitch 1.0.
      float speed = this.preferences.getFloat("speed", 1.0F);
      float pitch = this.preferences.getFloat("pitch", 1.0F);
      return LocalPlaybackRateRules.INSTANCE.sanitize(speed, pitch);
   }

   public final LocalPlaybackRate save(float speed, float pitch) {
      // The stored and returned rate can differ from the arguments, e.g. save(1.1f, 1.0f) stores
      // speed 1.0, since 1.1 is 0.1 from 1.0 and 0.15 from 1.25.
      LocalPlaybackRate rate = LocalPlaybackRateRules.INSTANCE.sanitize(speed, pitch);
      // apply writes to disk asynchronously, while the in-memory preferences update at once, so an
      // immediate load sees the new values.
      this.preferences.edit().putFloat("speed", rate.getSpeed()).putFloat("pitch", rate.getPitch()).apply();
      return rate;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultArgsMarker marker) {
         this();
      }
   }
}
