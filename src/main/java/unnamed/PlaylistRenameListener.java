package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * The Save button of the radio playlist rename dialog: renames the playlist to the typed name on
 * the view model's io dispatcher (PlaylistActionCoroutine 4, the view model as PlaylistEditor). The
 * caller's kind (5) picks nothing: this is the class's only job.
 */
public final class PlaylistRenameListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final RadioPlaylistFragment fragment;
    public final PlaylistItem playlist;

    public PlaylistRenameListener(EditText input, RadioPlaylistFragment fragment, PlaylistItem playlist, int kind) {
        this.input = input;
        this.fragment = fragment;
        this.playlist = playlist;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String name = this.input.getText().toString();
        Browse3RadioViewModel viewModel = this.fragment.getViewModel();
        CoroutineLauncher.launch(MediaUtils3.getViewModelScope(viewModel), viewModel.dispatchers.io, null, new PlaylistActionCoroutine(viewModel, this.playlist.id, name, null, 4), 2);
    }
}
