package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

/** Runs an action with an int argument. */
public interface RadioIntAction {
    /**
     * Single-int callback. What value means depends on the caller.
     */
    void run(int value);
}
