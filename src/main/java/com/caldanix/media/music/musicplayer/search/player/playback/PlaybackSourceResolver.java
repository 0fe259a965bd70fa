/*
 * Decides whether remote radio or podcast playback, or local playback, currently counts as
 * primary. Remote is primary only when the cached source is "radio" or "podcast" and at least one
 * radio signal is active. Local is primary only when its snapshot reports playing and remote is
 * not primary.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.privelor.jukebox.RadioPlaybackService2;

import unnamed.PlaybackSourceCache;
import unnamed.RadioPlaybackUtils;

public final class PlaybackSourceResolver {

    public static final PlaybackSourceResolver INSTANCE = new PlaybackSourceResolver();

    private PlaybackSourceResolver() {
    }

    public static final boolean isLocalPlaybackPrimaryActive() {
        LocalPlaybackSnapshot local = LocalPlaybackClients.getActive().snapshot();
        return local.isPlaying() && !isRemotePlaybackPrimary();
    }

    public static final boolean isRemotePlaybackPrimary() {
        MusicPlayerApplication app = MusicPlayerApplication.getInstance();
        // With no application instance the source cache cannot be read, so remote is treated as
        // inactive.
        if (app == null)
            return false;
        String source = PlaybackSourceCache.getSource(app);
        boolean isRemoteSource = source.equals("radio")
                || source.equals("podcast");
        if (!isRemoteSource)
            return false;
        boolean radioOn = false;
        RadioPlaybackService2 service = RadioPlaybackUtils.getRadioService();
        if (service != null && RadioPlaybackUtils.hasStationUrl() && service.isPlayWhenReadyState())
            radioOn = true;
        // Any one signal is enough. A station URL alone makes remote primary, even when nothing is
        // playing.
        return RadioPlaybackUtils.hasStationUrl() || RadioPlaybackUtils.isPlayingOrBuffering() || RadioPlaybackUtils.isBuffering() || radioOn;
    }
}
