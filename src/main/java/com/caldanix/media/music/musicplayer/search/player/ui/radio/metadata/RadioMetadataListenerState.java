/*
 * Holds two mutable flags for a metadata listener: whether attaching is permitted and whether it
 * is attached now. Both start false and are set separately, with no check tying one to the other.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

public final class RadioMetadataListenerState {
  private boolean attachAllowed;
  
  private boolean attached;
  
  public final boolean isAttachAllowed() {
    return this.attachAllowed;
  }
  
  public final void allowAttach() {
    this.attachAllowed = true;
  }
  
  public final void blockAttach() {
    this.attachAllowed = false;
  }
  
  public final boolean isAttached() {
    return this.attached;
  }
  
  public final void setAttached(boolean attached) {
    this.attached = attached;
  }
}
