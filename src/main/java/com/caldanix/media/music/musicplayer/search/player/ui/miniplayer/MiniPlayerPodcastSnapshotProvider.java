/*
 * Supplies the podcast episode to restore; the coordinator treats null as nothing.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.miniplayer;

import com.privelor.jukebox.model.Station;

public interface MiniPlayerPodcastSnapshotProvider {
    Station snapshot();
}
