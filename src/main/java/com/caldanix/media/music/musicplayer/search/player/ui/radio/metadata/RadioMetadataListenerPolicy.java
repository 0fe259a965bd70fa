/*
 * Decides whether a radio metadata listener may be attached: both flags must be true, context and
 * activity non-null, and the lifecycle at least STARTED.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

import androidx.lifecycle.Lifecycle;
import android.content.Context;
import android.view.View;


public final class RadioMetadataListenerPolicy {
  public static final com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataListenerPolicy INSTANCE = new com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataListenerPolicy();
  
  private RadioMetadataListenerPolicy() {}
  
  public static final boolean canAttach(boolean attachAllowed, boolean muteOtherPlaybackOnHome, Context context, View activity, Lifecycle note) {
    // The checks short-circuit left to right, so note is only dereferenced once every earlier
    // check passes; a null note with a false flag returns false instead of throwing.
    return ((attachAllowed && muteOtherPlaybackOnHome) && 
      context != null) && activity != null && 
      note.getCurrentState().isAtLeast(Lifecycle.State.STARTED);
  }
}
