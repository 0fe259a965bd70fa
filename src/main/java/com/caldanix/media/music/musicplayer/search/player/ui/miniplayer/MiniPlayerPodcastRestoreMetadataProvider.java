/*
 * Supplies show id, title, feed URL and empty-episode label for a restored episode.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.miniplayer;

import com.privelor.jukebox.model.Station;

public interface MiniPlayerPodcastRestoreMetadataProvider {
    MiniPlayerPodcastRestoreMetadata metadata(Station station);
}
