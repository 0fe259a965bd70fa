/*
 * Single-method callback that receives the opened-from-shared-mini boolean value.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

public interface RadioSharedMiniOpenedStateSetter {
    void set(boolean value);
}
