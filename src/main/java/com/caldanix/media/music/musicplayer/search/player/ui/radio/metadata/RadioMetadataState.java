/*
 * Holds the applied artist, song, metadata station id and song key, all starting as empty strings.
 * apply copies them from a RadioMetadataUpdateResult, and clear resets all four.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

public final class RadioMetadataState {
  private String artist = "";
  
  private String song = "";
  
  private String stationId = "";
  
  private String lastSongKey = "";
  
  public final String getArtist() {
    return this.artist;
  }
  
  public final String getSong() {
    return this.song;
  }
  
  public final String getStationId() {
    return this.stationId;
  }
  
  public final String getLastSongKey() {
    return this.lastSongKey;
  }
  
  /**
   * True when either artist or song is non-empty, while hasArtistAndSong needs both. A recording
   * fallback result, with an empty artist and a title as song, passes only this check.
   */
  public final boolean hasLyricsQueryData() {
    return (this.artist.length() > 0 || this.song.length() > 0);
  }
  
  public final boolean hasArtistAndSong() {
    return (this.artist.length() > 0 && this.song.length() > 0);
  }
  
  public final void clear() {
    this.artist = this.song = this.stationId = this.lastSongKey = "";
  }
  
  /**
   * Copies fields without looking at shouldApply. A noOp result echoes the values passed into it,
   * so applying one built from this state's values changes nothing.
   */
  public final void apply(RadioMetadataUpdateResult result) {
    this.artist = result.currentArtist;
    this.song = result.currentSong;
    this.stationId = result.currentMetadataStationId;
    this.lastSongKey = result.lastSongKey;
  }
}
