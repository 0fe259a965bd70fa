/*
 * Defers a call into DeleteDialog as a Runnable: the stored action code picks which static
 * DeleteDialog method receives the stored dialog and position when run.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.DeleteDialog;

public final class DeleteDialogAction
implements Runnable {
    public final int action;
    public final DeleteDialog dialog;
    public final int position;

    public DeleteDialogAction(DeleteDialog deleteDialog, int position, int action) {
        this.action = action;
        this.dialog = deleteDialog;
        this.position = position;
    }

    @Override
    public final void run() {
        int action = this.action;
        int position = this.position;
        DeleteDialog deleteDialog = this.dialog;
        // Action 0 selects updateAfterDelete; every other value, including negative ones, falls to
        // finishAfterDelete.
        switch (action) {
            case 0: {
                DeleteDialog.updateAfterDelete(deleteDialog, position);
                return;
            }
            default: {
                DeleteDialog.finishAfterDelete(deleteDialog, position);
                return;
            }
        }
    }
}
