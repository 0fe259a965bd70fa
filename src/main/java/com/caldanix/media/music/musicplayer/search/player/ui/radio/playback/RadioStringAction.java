/*
 * Single-string callback, used here to remember station ids.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

public interface RadioStringAction {
    void run(String value);
}
