package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.privelor.jukebox.model.Station;

/**
 * Opens an item of the saved-podcasts screen: kind 20 shows a playlist's episodes on the screen
 * itself, kind 21 opens a podcast's episode list.
 */
public final class FragmentItemAction implements ZeroArgAction {
    public final PodcastSavedFragment fragment;
    public final Object item;
    public final int kind;

    public FragmentItemAction(PodcastSavedFragment fragment, Object item, int kind) {
        this.fragment = fragment;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        PodcastSavedFragment fragment = this.fragment;
        if (this.kind == 20) {
            PodcastPlaylist playlist = (PodcastPlaylist) this.item;
            fragment.viewMode = SavedViewMode.PLAYLIST_DETAIL;
            fragment.selectedPlaylistId = playlist.id;
            fragment.selectedPlaylistTitle = playlist.name;
            fragment.refreshContent();
        } else {
            RadioFragment host = PodcastEpisodeFragment.findRadioFragmentIn(fragment.requireActivity().getSupportFragmentManager().getFragments());
            if (host != null) {
                host.openPodcastEpisodes((Station) this.item, false, null, false);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
