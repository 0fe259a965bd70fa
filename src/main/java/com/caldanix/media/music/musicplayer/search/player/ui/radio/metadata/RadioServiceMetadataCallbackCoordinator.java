/*
 * Forwards a metadata probe from the playback service to the UI callbacks. It does so only while
 * active and when the service is null or reports metadataStationId as its current station. On a
 * match it logs, applies the raw text, refreshes artwork and then runs onAfter, in that order.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

import android.text.TextUtils;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioStringAction;
import com.privelor.jukebox.RadioPlaybackService;

import unnamed.StringUtils;

public final class RadioServiceMetadataCallbackCoordinator {
  public static final RadioServiceMetadataCallbackCoordinator INSTANCE = new RadioServiceMetadataCallbackCoordinator();
  
  private RadioServiceMetadataCallbackCoordinator() {}
  
  public static final void handle(boolean active, RadioPlaybackService service, String metadataStationId, String raw, String stationName, RadioStringAction logProbe, RadioNullableStringAction applyRaw, Runnable refreshAutoArtworkIfNeeded, Runnable onAfter) {
    boolean matches = false;
    // A null service counts as a match, and TextUtils.equals treats two nulls as equal.
    if (active && (service == null || TextUtils.equals(metadataStationId, service.getCurrentStationId())))
      matches = true; 
    if (!matches)
      return; 
    // Only the logged copy is null-mapped to "" and trimmed; applyRaw receives raw unchanged,
    // which may be null.
    logProbe.run("event=service_probe_metadata station=" + stationName + " raw=" + StringUtils.trim((raw != null) ? raw : "").toString());
    applyRaw.run(raw);
    refreshAutoArtworkIfNeeded.run();
    onAfter.run();
  }
}
