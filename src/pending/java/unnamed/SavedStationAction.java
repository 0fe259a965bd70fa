package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.privelor.jukebox.model.Station;

/**
 * Actions on a saved podcast or episode card: kind 0 removes a favourite podcast, kinds 1 and 2
 * move it up or down among the favourites, and kind 3 opens a saved episode in its show's
 * episode list. The saved screen is refreshed after a change.
 */
public final class SavedStationAction implements ZeroArgAction {
    public final PodcastSavedFragment fragment;
    public final PodcastLibraryRepository repository;
    public final Station station;
    public final int kind;

    public SavedStationAction(PodcastSavedFragment fragment, PodcastLibraryRepository repository, Station station, int kind) {
        this.fragment = fragment;
        this.repository = repository;
        this.station = station;
        this.kind = kind;
    }

    public SavedStationAction(PodcastLibraryRepository repository, Station station, PodcastSavedFragment fragment, int kind) {
        this(fragment, repository, station, kind);
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.repository.removeFromList("favorite_show_ids", this.station.getStationIdProperty());
                break;
            case 1:
            case 2:
                this.repository.moveInList(this.kind == 1 ? -1 : 1, "favorite_show_ids", this.station.getStationIdProperty());
                break;
            default: {
                String episodeId = this.station.getStationIdProperty();
                Station show = this.repository.getEpisodeShow(episodeId);
                RadioFragment host = PodcastEpisodeFragment.findRadioFragmentIn(this.fragment.requireActivity().getSupportFragmentManager().getFragments());
                if (show != null && host != null) {
                    host.openPodcastEpisodes(show, false, episodeId, false);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        this.fragment.refreshContent();
        return kotlin.Unit.INSTANCE;
    }
}
