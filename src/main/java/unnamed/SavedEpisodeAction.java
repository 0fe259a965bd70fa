package unnamed;

import com.privelor.jukebox.model.Station;

/**
 * Actions on a saved episode card: remove it from its playlist (or from the favourite episodes
 * when playlistId is null), or move it up (kind 1) or down (kind 2) there. The saved screen is
 * refreshed after the change.
 */
public final class SavedEpisodeAction implements ZeroArgAction {
    public final PodcastSavedFragment fragment;
    public final PodcastLibraryRepository repository;
    public final Long playlistId;
    public final Station episode;
    public final int kind;

    public SavedEpisodeAction(Long playlistId, PodcastSavedFragment fragment, PodcastLibraryRepository repository, Station episode) {
        this(fragment, repository, playlistId, episode, 0);
    }

    public SavedEpisodeAction(PodcastSavedFragment fragment, PodcastLibraryRepository repository, Long playlistId, Station episode, int kind) {
        this.fragment = fragment;
        this.repository = repository;
        this.playlistId = playlistId;
        this.episode = episode;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        String id = this.episode.getStationIdProperty();
        if (this.kind == 0) {
            if (this.playlistId == null) {
                this.repository.removeFromList("favorite_episode_ids", id);
            } else {
                this.repository.removeFromPlaylist(this.playlistId, id);
            }
        } else {
            PodcastSavedFragment.updateStation(this.repository, this.playlistId, this.episode, this.kind == 1 ? -1 : 1);
        }
        this.fragment.refreshContent();
        return kotlin.Unit.INSTANCE;
    }
}
