package com.caldanix.media.music.musicplayer.search.player.ui.radio.recording;

/**
 * Reports whether the recording hint host is ready.
 */
public interface RadioRecordingHintHostReadyProvider {
    /**
     * Polled as a plain boolean; each implementation decides what ready means.
     */
    boolean isReady();
}
