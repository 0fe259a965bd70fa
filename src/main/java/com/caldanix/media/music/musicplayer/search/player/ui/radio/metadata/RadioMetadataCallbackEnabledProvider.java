/*
 * Callback that reports whether metadata callbacks may be handled now; the controller answers it
 * through canReceiveCallbacks().
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

public interface RadioMetadataCallbackEnabledProvider {
    boolean isEnabled();
}
