/*
 * Pure rule for the podcast-dismiss decision. shouldDismiss returns true only when
 * isPlayingPodcastForDialog is false and at least one of the other two flags is true. For example,
 * (false, true, false) gives true, while any call whose first flag is true gives false.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

public final class RadioNowPlayingPodcastDismissPolicy {

    public static final RadioNowPlayingPodcastDismissPolicy INSTANCE = new RadioNowPlayingPodcastDismissPolicy();

    private RadioNowPlayingPodcastDismissPolicy() {
    }

    public static final boolean shouldDismiss(final boolean isPlayingPodcastForDialog,
                                               final boolean isPlaybackPreparing,
                                               final boolean isEpisodePlaybackRequested) {
        return !isPlayingPodcastForDialog
                && (isPlaybackPreparing || isEpisodePlaybackRequested);
    }
}
