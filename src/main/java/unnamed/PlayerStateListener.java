/*
 * Callback interface for player events: now-playing metadata, playback errors, whether previous
 * and next are available, play state, and selection of a station with its stream details.
 */
package unnamed;

import androidx.media3.common.PlaybackException;

public interface PlayerStateListener {
   void onNowPlayingMetadataChanged(String title, String artist, String album);

   void onPlayerError(PlaybackException error);

   void onQueueChanged(boolean hasPrevious, boolean hasNext);

   void onStateChanged(boolean isPlaying, int playbackState);

   void onStationSelected(String stationId, String name, String streamUrl, String imageUrl, String country, String genre, String language, int bitrate);
}
