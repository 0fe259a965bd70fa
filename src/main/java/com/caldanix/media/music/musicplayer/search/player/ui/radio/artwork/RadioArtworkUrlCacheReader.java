/*
 * Single-method lookup from one string to another, passed to the bind planner request.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork;

public interface RadioArtworkUrlCacheReader {
    String get(String str);
}
