package unnamed;

import android.content.Context;

import com.privelor.jukebox.model.Station;

/**
 * Looks up played episodes in the podcast library's snapshots (podcast_library_v1): the episode
 * saved under an id and the show it was played from.
 */
public final class PlaybackHistory {
    public final PodcastLibraryRepository library;

    public PlaybackHistory(Context context) {
        this.library = new PodcastLibraryRepository(context);
    }

    /** The entry of a played episode, or null when no episode with that id was saved. */
    public final PlaybackHistoryEntry findEntry(String episodeId) {
        Station episode = this.library.getEpisodeStation(episodeId);
        if (episode == null) {
            return null;
        }
        Station show = this.library.getEpisodeShow(episodeId);
        String mediaType = show != null && MediaUtils.isAudiobookStation(show, null, show.mt, null) ? "audiobook" : "podcast";
        return new PlaybackHistoryEntry(episode.getStationIdProperty(), episode.name, episode.logo, mediaType,
                show != null ? show.getStationIdProperty() : episode.genre2, show != null ? show.name : episode.genre,
                show != null ? show.logo : null, show != null ? PodcastStationResolver.feedUrlOf(show) : episode.podcastFeedUrl);
    }
}
