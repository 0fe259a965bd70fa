/*
 * Sends one analytics event, radio_miniplayer_open_context, describing how the mini player opened
 * something. It comes in two forms: one names a target surface string and the other a target tab
 * number. Both forms build a Bundle with the same three context keys.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AnalyticsLogger;

public final class RadioMiniPlayerOpenContextLogger {
   @NotNull
   public static final RadioMiniPlayerOpenContextLogger INSTANCE = new RadioMiniPlayerOpenContextLogger();
   private static final String EVENT_NAME = "radio_miniplayer_open_context";

   private RadioMiniPlayerOpenContextLogger() {
   }

   public static final void logSurface(@Nullable String sourceType, @Nullable String navigationTargetType, @Nullable String stationId, @NotNull String targetSurface) {
      Bundle bundle = new Bundle();
      // A null source type, target type or station id is stored as an empty string, so all three
      // keys are always present.
      bundle.putString("source_type", sourceType == null ? "" : sourceType);
      bundle.putString("navigation_target_type", navigationTargetType == null ? "" : navigationTargetType);
      bundle.putString("station_id", stationId == null ? "" : stationId);
      bundle.putString("target_surface", targetSurface);
      AnalyticsLogger.logEvent(bundle, "radio_miniplayer_open_context");
   }

   public static final void logTab(@Nullable String sourceType, @Nullable String navigationTargetType, @Nullable String stationId, int targetTab) {
      Bundle bundle = new Bundle();
      bundle.putString("source_type", sourceType == null ? "" : sourceType);
      bundle.putString("navigation_target_type", navigationTargetType == null ? "" : navigationTargetType);
      bundle.putString("station_id", stationId == null ? "" : stationId);
      // This is the only key that differs from logSurface, and it is stored as an int rather than
      // a string.
      bundle.putInt("target_tab", targetTab);
      AnalyticsLogger.logEvent(bundle, "radio_miniplayer_open_context");
   }
}
