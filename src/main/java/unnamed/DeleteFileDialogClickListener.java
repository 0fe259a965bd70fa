/*
 * Dialog button listener that turns a click into an event for the controller's event callback.
 * Action 0 sends a FirstActionEvent, and any other action sends a SecondActionEvent; both carry
 * the request's requestId. The button index passed to onClick is ignored, because the choice is
 * fixed by the action given at construction.
 */
package unnamed;

import android.content.DialogInterface;

public final class DeleteFileDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final PlaybackTransferController controller;
    public final DeleteFileRequest item;

    public DeleteFileDialogClickListener(PlaybackTransferController playbacktransfercontroller, DeleteFileRequest transferitem, int i) {
        action = i;
        controller = playbacktransfercontroller;
        item = transferitem;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        int action = this.action;
        DeleteFileRequest item = this.item;
        PlaybackTransferController playbacktransfercontroller = this.controller;
        switch (action) {
            case 0:
                {
                    long id = item.requestId;
                    ((ValueConsumer) playbacktransfercontroller.eventCallback).invoke(new FirstActionEvent(id));
                    return;
                }
            default:
                {
                    ((ValueConsumer) playbacktransfercontroller.eventCallback).invoke(new SecondActionEvent(item.requestId));
                    return;
                }
        }
    }
}
