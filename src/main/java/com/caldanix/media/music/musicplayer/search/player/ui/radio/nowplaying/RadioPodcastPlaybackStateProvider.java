/*
 * Single query reporting whether podcast or audiobook playback is active.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

public interface RadioPodcastPlaybackStateProvider {
    boolean isPodcastOrAudiobookPlayback();
}
