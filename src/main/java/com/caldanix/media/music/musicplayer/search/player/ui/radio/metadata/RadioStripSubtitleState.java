/*
 * Holds the strip subtitle and the station id it belongs to, both starting as empty strings. set
 * replaces both in one call, so a shown subtitle and its station always come from the same update.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

import unnamed.FontLoader;

public final class RadioStripSubtitleState {
  private String stationId = "";
  
  private String subtitle = "";
  
  public final String getStationId() {
    return this.stationId;
  }
  
  public final String getSubtitle() {
    return this.subtitle;
  }
  
  /**
   * Null station id becomes ""; the subtitle always goes through cleanTrackTitle.
   */
  public final void set(String stationId, String subtitle) {
    this.stationId = RadioStripSubtitleStateKt.trimToEmpty(stationId);
    this.subtitle = FontLoader.cleanTrackTitle(subtitle);
  }
}
