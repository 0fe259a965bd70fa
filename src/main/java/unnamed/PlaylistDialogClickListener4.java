/*
 * Click listener shared by two dialogs about one playlist, switched by mode. In mode 0, choice 0
 * opens a rename dialog with a prefilled text field, and any other choice opens a delete
 * confirmation. That confirmation's Delete button is a new instance of this class in mode 1. Mode
 * 1, or any non-zero mode, launches a coroutine on the fragment's view model that deletes the
 * playlist by id.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

public final class PlaylistDialogClickListener4 implements DialogInterface.OnClickListener {

    public final int mode;

    public final RadioPlaylistFragment fragment;
    public final PlaylistItem playlist;

    public PlaylistDialogClickListener4(RadioPlaylistFragment fragment, PlaylistItem playlist, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.playlist = playlist;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        PlaylistItem playlist = this.playlist;
        RadioPlaylistFragment radioPlaylistFragment = this.fragment;
        switch (i2) {
            case 0:
                // i == 0 selects rename; every other value shows the delete confirmation.
                if (i == 0) {
                    radioPlaylistFragment.getClass();
                    EditText editText = new EditText(radioPlaylistFragment.requireContext());
                    // Plain text with sentence capitalisation
                    editText.setInputType(16385);
                    editText.setText(playlist.name);
                    // Sizes are dp values converted by display density: a minimum height of 48dp
                    // and 12dp of padding on the left and right. On a density 2.0 screen that is
                    // 96 px and 24 px. The top and bottom padding keep the EditText defaults.
                    editText.setMinHeight((int) (editText.getResources().getDisplayMetrics().density * 48.0f));
                    int paddingTop = editText.getPaddingTop();
                    int i3 = (int) (editText.getResources().getDisplayMetrics().density * 12.0f);
                    int paddingBottom = editText.getPaddingBottom();
                    editText.setPadding((int) (editText.getResources().getDisplayMetrics().density * 12.0f), paddingTop, i3, paddingBottom);
                    // Cancel has a null listener, so it only dismisses the dialog. Save is handled
                    // by PlaylistRenameListener, which is given the EditText, the fragment and the
                    // playlist.
                    AppAlertDialog create = new DialogBuilder(radioPlaylistFragment.requireContext()).setTitle("Rename Playlist").setView(editText).setNegativeButton(android.R.string.cancel, null).setPositiveButtonText("Save", new PlaylistRenameListener(editText, radioPlaylistFragment, playlist, 5)).create();
                    create.getClass();
                    // The show listener is attached before show() so that it runs on the first
                    // display.
                    create.setOnShowListener(new DialogShowListener4(create, 24));
                    create.show();
                    return;
                }
                // Deletion happens only after this second click, through a mode 1 listener that
                // holds the same fragment and playlist.
                AppAlertDialog create2 = new DialogBuilder(radioPlaylistFragment.requireContext()).setTitle("Delete Playlist").setMessage("Delete " + playlist.name + "?").setNegativeButton(android.R.string.cancel, null).setPositiveButtonText("Delete", new PlaylistDialogClickListener4(radioPlaylistFragment, playlist, 1)).create();
                create2.getClass();
                create2.setOnShowListener(new DialogShowListener4(create2, 23));
                create2.show();
                return;
            default:
                Browse3RadioViewModel viewModel = radioPlaylistFragment.getViewModel();
                long id = playlist.id;
                viewModel.getClass();
                // The delete is launched as a coroutine on viewModel.dispatchers.io, so onClick
                // returns before the deletion finishes.
                CoroutineLauncher.launch(MediaUtils3.getViewModelScope(viewModel), viewModel.dispatchers.io, null, new DeleteRadioPlaylistContinuation(viewModel, id, null, 2), 2);
                return;
        }
    }
}
