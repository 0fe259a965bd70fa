package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

/**
 * Receives one boolean state, such as a loading or play flag, and applies it.
 */
public interface RadioBooleanStateSetter {
    void set(boolean value);
}
