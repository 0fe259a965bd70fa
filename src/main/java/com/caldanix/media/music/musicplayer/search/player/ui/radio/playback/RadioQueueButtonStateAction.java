/*
 * Callback that receives the queue button's enabled and active flags.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

public interface RadioQueueButtonStateAction {
    void apply(boolean enabled, boolean active);
}
