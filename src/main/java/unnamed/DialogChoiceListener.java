package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.List;

/**
 * The episode fragment's playlist dialogs. Kind 3 is the picker: an item adds the selected
 * episodes to that playlist, the item after the last playlist opens the create dialog. Kind 4 is
 * the create dialog's button: it creates a playlist named by the input (blank keeps the default)
 * and adds the episodes to it.
 */
public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final List playlists;
    public final PodcastEpisodeFragment fragment;
    public final EditText input;
    public final List selection;
    public final int kind;

    public DialogChoiceListener(List playlists, PodcastEpisodeFragment fragment, List selection, int kind) {
        this.playlists = playlists;
        this.fragment = fragment;
        this.input = null;
        this.selection = selection;
        this.kind = kind;
    }

    public DialogChoiceListener(PodcastEpisodeFragment fragment, EditText input, List selection, int kind) {
        this.playlists = null;
        this.fragment = fragment;
        this.input = input;
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!fragment.isAdded()) {
            return;
        }
        long playlistId;
        if (kind == 3) {
            if (which >= playlists.size()) {
                fragment.showCreatePlaylistDialog(selection);
                return;
            }
            playlistId = ((PodcastPlaylist) playlists.get(which)).id;
        } else {
            String name = String.valueOf(input.getText()).trim();
            if (name.isEmpty()) {
                name = fragment.getString(R.string.podcast_playlist_default_name);
            }
            playlistId = fragment.getRepository().createPlaylist(name);
        }
        Station show = fragment.show;
        fragment.getRepository().addEpisodesToPlaylist(playlistId, show, selection);
        int count = selection.size();
        Toast.makeText(fragment.requireContext(),
                fragment.getResources().getQuantityString(R.plurals.podcast_playlist_added_episodes, count, count),
                Toast.LENGTH_SHORT).show();
    }
}
