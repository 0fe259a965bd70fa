/*
 * One object acts as two different listeners, and the constructor used decides which. The four
 * untyped slots hold different objects per kind and are cast back when used. Neither method checks
 * kind, so each instance must be registered only for its own role: onClick expects the kind 0
 * slots and onCancel the kind 1 slots.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.ui.adapters.ArtworkChooserAdapter;
import com.caldanix.media.music.musicplayer.search.player.ui.artwork.ArtworkOnlineSearchDialog;

/**
 * Kind 0 is the artwork chooser's "search online" button: it opens the online search over the
 * chooser's list. Kind 1 is the cancel of the delete-file dialog, reported like its Cancel button.
 */
public final class DialogCancelListener implements View.OnClickListener, DialogInterface.OnCancelListener {
    public final int kind;
    /**
     * The context for kind 0 and the controller for kind 1; second is the artwork request or the
     * delete request.
     */
    public final Object first;
    public final Object second;
    /**
     * third and fourth are null for kind 1.
     */
    public final Object third;
    public final Object fourth;

    public DialogCancelListener(Context context, ArtworkRequest request, ArtworkChooserAdapter adapter, RecyclerView recyclerView) {
        this.kind = 0;
        this.first = context;
        this.second = request;
        this.third = adapter;
        this.fourth = recyclerView;
    }

    public DialogCancelListener(PlaybackTransferController controller, DeleteFileRequest item) {
        this.kind = 1;
        this.first = controller;
        this.second = item;
        this.third = null;
        this.fourth = null;
    }

    @Override
    public final void onClick(View view) {
        ArtworkOnlineSearchDialog.show((Context) first, (ArtworkRequest) second, (ArtworkChooserAdapter) third,
                (RecyclerView) fourth, "artwork");
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Reuses the delete dialog's click path with action 0, so a cancel sends FirstActionEvent
        // with the request id. BUTTON_NEGATIVE is passed only to fill the argument; that onClick
        // never reads it.
        new DeleteFileDialogClickListener((PlaybackTransferController) first, (DeleteFileRequest) second, 0)
                .onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
