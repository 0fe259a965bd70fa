/*
 * Immutable outcome of one metadata update. It holds whether to apply, the artist, song, station
 * id, artwork key and song key to keep, the strip subtitle, and whether to fetch artwork, update
 * lyrics and refresh a dialog. apply sets shouldApply, shouldUpdateLyrics and shouldRefreshDialog
 * to true and takes the artwork flag from the caller. noOp sets all four flags false and leaves
 * stripSubtitle null. The outer static methods forward to the Companion instance.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

import unnamed.DefaultArgsMarker;

public final class RadioMetadataUpdateResult {
  public static final Companion Companion = new Companion(null);
  
  public final boolean shouldApply;
  
  public final String currentArtist;
  
  public final String currentSong;
  
  public final String currentMetadataStationId;
  
  public final String currentArtistArtworkInFlightKey;
  
  public final String lastSongKey;
  
  /**
   * Null in every noOp result, so readers must check shouldApply or null before using it.
   */
  public final String stripSubtitle;
  
  public final boolean shouldFetchArtwork;
  
  public final boolean shouldUpdateLyrics;
  
  public final boolean shouldRefreshDialog;
  
  private RadioMetadataUpdateResult(boolean shouldApply, String currentArtist, String currentSong, String currentMetadataStationId, String currentArtistArtworkInFlightKey, String lastSongKey, String stripSubtitle, boolean shouldFetchArtwork, boolean shouldUpdateLyrics, boolean shouldRefreshDialog) {
    this.shouldApply = shouldApply;
    this.currentArtist = currentArtist;
    this.currentSong = currentSong;
    this.currentMetadataStationId = currentMetadataStationId;
    this.currentArtistArtworkInFlightKey = currentArtistArtworkInFlightKey;
    this.lastSongKey = lastSongKey;
    this.stripSubtitle = stripSubtitle;
    this.shouldFetchArtwork = shouldFetchArtwork;
    this.shouldUpdateLyrics = shouldUpdateLyrics;
    this.shouldRefreshDialog = shouldRefreshDialog;
  }
  
  /**
   * Ignores its DefaultArgsMarker argument, which both factories pass as null, and delegates to
   * the private constructor.
   */
  public RadioMetadataUpdateResult(boolean shouldApply, String currentArtist, String currentSong, String currentMetadataStationId, String currentArtistArtworkInFlightKey, String lastSongKey, String stripSubtitle, boolean shouldFetchArtwork, boolean shouldUpdateLyrics, boolean shouldRefreshDialog, DefaultArgsMarker marker) {
    this(shouldApply, currentArtist, currentSong, currentMetadataStationId, currentArtistArtworkInFlightKey, lastSongKey, stripSubtitle, shouldFetchArtwork, shouldUpdateLyrics, shouldRefreshDialog);
  }
  
  public static final RadioMetadataUpdateResult apply(String artist, String song, String stationId, String artworkKey, String lastSongKey, String stripSubtitle, boolean shouldFetchArtwork) {
    return Companion.apply(artist, song, stationId, artworkKey, lastSongKey, stripSubtitle, shouldFetchArtwork);
  }
  
  public static final RadioMetadataUpdateResult noOp(String currentArtist, String currentSong, String currentMetadataStationId, String currentArtistArtworkInFlightKey, String lastSongKey) {
    return Companion.noOp(currentArtist, currentSong, currentMetadataStationId, currentArtistArtworkInFlightKey, lastSongKey);
  }
  
  public static final class Companion {
    private Companion() {}
    
    /**
     * The marker argument is unused; the static Companion field is built with null.
     */
    public Companion(DefaultArgsMarker marker) {
      this();
    }
    
    /**
     * artworkKey is stored as currentArtistArtworkInFlightKey; RadioMetadataUpdateCoordinator
     * passes the existing key through unchanged.
     */
    public final RadioMetadataUpdateResult apply(String artist, String song, String stationId, String artworkKey, String lastSongKey, String stripSubtitle, boolean shouldFetchArtwork) {
      return new RadioMetadataUpdateResult(true, artist, song, stationId, artworkKey, lastSongKey, stripSubtitle, shouldFetchArtwork, true, true, null);
    }
    
    /**
     * Echoes the given values back, so RadioMetadataState.apply on this result rewrites the same
     * artist, song, station id and song key.
     */
    public final RadioMetadataUpdateResult noOp(String currentArtist, String currentSong, String currentMetadataStationId, String currentArtistArtworkInFlightKey, String lastSongKey) {
      return new RadioMetadataUpdateResult(false, currentArtist, currentSong, currentMetadataStationId, currentArtistArtworkInFlightKey, lastSongKey, null, false, false, false, null);
    }
  }
}
