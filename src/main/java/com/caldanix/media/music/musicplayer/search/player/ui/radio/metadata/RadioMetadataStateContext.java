/*
 * Groups six state holders for radio metadata handling: listener flags, applied metadata, artwork
 * lookup, strip subtitle, mini player view and pending mini player station. It only stores and
 * returns the references given to its constructor. It creates none of them itself, so every user
 * of one context reads and changes the same instances.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkLookupState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerPendingStationStore;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState;

public final class RadioMetadataStateContext {
  /**
   * Attach flags changed through any other reference to this object show here too, because the
   * reference is shared.
   */
  private final RadioMetadataListenerState metadataListenerState;
  
  private final RadioMetadataState metadataState;
  
  /**
   * Artwork and mini player state types come from sibling packages; this class reads none of their
   * members.
   */
  private final RadioArtworkLookupState artworkLookupState;
  
  private final RadioStripSubtitleState stripSubtitleState;
  
  private final RadioMiniPlayerViewState miniPlayerViewState;
  
  private final RadioMiniPlayerPendingStationStore pendingMiniStationStore;
  
  /**
   * Performs no null checks; a null argument is stored as is and later returned by its getter.
   */
  public RadioMetadataStateContext(RadioMetadataListenerState metadataListenerState, RadioMetadataState metadataState, RadioArtworkLookupState artworkLookupState, RadioStripSubtitleState stripSubtitleState, RadioMiniPlayerViewState miniPlayerViewState, RadioMiniPlayerPendingStationStore pendingMiniStationStore) {
    this.metadataListenerState = metadataListenerState;
    this.metadataState = metadataState;
    this.artworkLookupState = artworkLookupState;
    this.stripSubtitleState = stripSubtitleState;
    this.miniPlayerViewState = miniPlayerViewState;
    this.pendingMiniStationStore = pendingMiniStationStore;
  }
  
  public final RadioMetadataListenerState getMetadataListenerState() {
    return this.metadataListenerState;
  }
  
  public final RadioMetadataState getMetadataState() {
    return this.metadataState;
  }
  
  public final RadioArtworkLookupState getArtworkLookupState() {
    return this.artworkLookupState;
  }
  
  public final RadioStripSubtitleState getStripSubtitleState() {
    return this.stripSubtitleState;
  }
  
  public final RadioMiniPlayerViewState getMiniPlayerViewState() {
    return this.miniPlayerViewState;
  }
  
  public final RadioMiniPlayerPendingStationStore getPendingMiniStationStore() {
    return this.pendingMiniStationStore;
  }
}
