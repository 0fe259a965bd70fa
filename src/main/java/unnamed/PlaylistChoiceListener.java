package unnamed;

import android.content.DialogInterface;

import com.privelor.jukebox.model.Station;

import java.util.List;

/**
 * The podcast browse screen's add-to-playlist choice (kind 2): one of the playlists gets the
 * episodes of show; the last item, after the playlists, asks for a new playlist for them.
 */
public final class PlaylistChoiceListener implements DialogInterface.OnClickListener {
    public final List playlists;
    public final PodcastActions handler;
    public final Station show;
    public final List episodes;
    public final int kind;

    public PlaylistChoiceListener(List playlists, PodcastActions handler, Station show, List episodes, int kind) {
        this.playlists = playlists;
        this.handler = handler;
        this.show = show;
        this.episodes = episodes;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which >= 0 && which < this.playlists.size()) {
            PodcastPlaylist playlist = (PodcastPlaylist) this.playlists.get(which);
            this.handler.viewModel.addToPlaylist(playlist.id, this.show, this.episodes);
        } else {
            this.handler.addToNewPlaylist(this.episodes, this.show);
        }
    }
}
