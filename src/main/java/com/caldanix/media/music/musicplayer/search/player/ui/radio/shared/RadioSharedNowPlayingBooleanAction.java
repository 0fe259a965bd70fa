/*
 * Single-method callback whose boolean result lets the now-playing consumer choose between
 * clearing and retrying.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

public interface RadioSharedNowPlayingBooleanAction {
    boolean run();
}
