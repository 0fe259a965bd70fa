/*
 * Constants for the now-playing retry loop: up to 12 retries 250 ms apart, about 3 seconds of
 * delay in all.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

public final class RadioSharedNowPlayingRetryPolicy {
    public static final RadioSharedNowPlayingRetryPolicy INSTANCE = new RadioSharedNowPlayingRetryPolicy();

    private RadioSharedNowPlayingRetryPolicy() {
    }

    public static final int MAX_DIALOG_OPEN_RETRIES = 12;
    public static final long DIALOG_OPEN_RETRY_DELAY_MS = 250L;
}
