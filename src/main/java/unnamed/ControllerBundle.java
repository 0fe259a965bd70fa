package unnamed;

import android.content.Context;

import com.privelor.jukebox.model.Station;

/**
 * The repositories and preferences one piece of app work needs, picked by kind. Kind 13 is the
 * podcast legacy migration of MusicPlayerApplication: the radio playlists and favourites that
 * held podcasts before the podcast library, the podcast library, and the migration's own
 * preferences; it also turns a legacy podcast station into the library's show and episode.
 */
public final class ControllerBundle {
    public final int kind;
    public Object radioPlaylistRepository;
    public Object podcastLibraryRepository;
    public Object stationRepository;
    public Object prefs;
    /** Work held back until CoroutineTask kind 5 starts it: a lazily started job. */
    public kotlinx.coroutines.Job controller;

    public ControllerBundle(Context context, int kind) {
        this.kind = kind;
        Context appContext = context.getApplicationContext();
        if (kind == 13) {
            this.radioPlaylistRepository = new RadioPlaylistRepo(appContext);
            this.podcastLibraryRepository = new PodcastLibraryRepository(appContext);
            this.stationRepository = new StationRepository(appContext);
            this.prefs = appContext.getSharedPreferences("podcast_legacy_migration", Context.MODE_PRIVATE);
        }
    }

    /**
     * The show of a legacy episode station: the show the library stored for the episode or for its
     * show id (genre2), else a show built from the episode's feed url and show id; null when it
     * has neither.
     */
    public Station toFavoriteEpisode(Station episode) {
        PodcastLibraryRepository library = (PodcastLibraryRepository) this.podcastLibraryRepository;
        Station stored = library.getEpisodeShow(episode.getStationIdProperty());
        if (stored == null) {
            String showId = PodcastLibraryRepository.normalizeId(episode.genre2);
            stored = showId == null ? null : library.readStation("show_snapshot:" + showId);
        }
        if (stored != null) {
            return stored;
        }
        String feedUrl = episode.podcastFeedUrl == null ? "" : episode.podcastFeedUrl.trim();
        String showId = episode.genre2 == null ? "" : episode.genre2.trim();
        if (feedUrl.isEmpty() || showId.isEmpty()) {
            return null;
        }
        Station show = new Station();
        show.setStationIdProperty(showId);
        show.name = episode.genre == null || episode.genre.trim().isEmpty() ? "Podcast" : episode.genre;
        show.podcastFeedUrl = feedUrl;
        show.uriString = feedUrl;
        show.logo = episode.logo == null ? "" : episode.logo;
        show.mt = "Audiobook".equals(episode.brbitrate) ? "audiobook" : "podcast";
        show.brbitrate = episode.brbitrate == null || episode.brbitrate.trim().isEmpty() ? "Podcast" : episode.brbitrate;
        return show;
    }

    /**
     * The show the library stored under a legacy show station's id, or null.
     */
    public Station resolveShowStation(Station show) {
        String showId = PodcastLibraryRepository.stationKey(show);
        return showId == null ? null
                : ((PodcastLibraryRepository) this.podcastLibraryRepository).readStation("show_snapshot:" + showId);
    }

    /**
     * A legacy recent or playlist station as the library's show and episode. A station that is
     * a show, not an episode, has no episode.
     */
    public PodcastEpisodeEntry toPodcastEntry(Station station) {
        if (FontLoader.isPodcastEpisode(station)) {
            return new PodcastEpisodeEntry(toFavoriteEpisode(station), station);
        }
        Station show = resolveShowStation(station);
        return new PodcastEpisodeEntry(show != null ? show : station, null);
    }
}
