package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * The Create button of the new-playlist dialog (PlaylistSyncUtils.showCreatePlaylistDialog, kind
 * 2): creates the playlist under the typed name off the main thread; ResultConsumer then adds the
 * dialog's songs to it (or shows the error toast for a null playlist), and a failure is logged by
 * ConsumerDispatch 21.
 */
public final class CreateButtonListener implements DialogInterface.OnClickListener {
    public final EditText editText;
    public final CreatePlaylistCallback callback;
    public final Context context;
    public final int kind;

    public CreateButtonListener(EditText editText, CreatePlaylistCallback callback, Context context, int kind) {
        this.editText = editText;
        this.callback = callback;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = editText.getText() != null ? editText.getText().toString() : null;
        AsyncTaskRunner.execute(() -> LocalPlaylistStore.getInstance().createSystemPlaylist(name),
                new ResultConsumer(callback, context), new ConsumerDispatch(21));
    }
}
