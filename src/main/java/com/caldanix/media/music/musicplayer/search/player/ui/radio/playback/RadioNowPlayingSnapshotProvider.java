package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshot;

/**
 * Builds the current now-playing snapshot on demand.
 */
public interface RadioNowPlayingSnapshotProvider {
    RadioNowPlayingSnapshot build();
}
