/*
 * Listens for the tag-edit dialog's dismissal and reports it to the controller unless it was
 * already handled. It then drops the controller's reference to this dialog.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import android.content.DialogInterface;

public final class ReleaseOnDismissListener implements DialogInterface.OnDismissListener {
    public final Ref.BooleanRef state;
    public final TagEditController controller;
    public final EditTagsEvent sourceInfo;
    public final AppAlertDialog dialog;

    public ReleaseOnDismissListener(Ref.BooleanRef booleanRef, TagEditController tagEditController, EditTagsEvent sourceInfo, AppAlertDialog dialogHost) {
        this.state = booleanRef;
        this.controller = tagEditController;
        this.sourceInfo = sourceInfo;
        this.dialog = dialogHost;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The shared flag is read when the dialog is dismissed, not when the listener is created,
        // so it sees whatever the other holders have set by then.
        boolean z = this.state.element;
        TagEditController controller = this.controller;
        // pending is set while the screen closes its dialogs itself (LocalMusicFragment), which
        // reports nothing.
        if (!z && !controller.pending) {
            controller.resultCallback.invoke(new DialogDismissed(this.sourceInfo.source));
        }
        // The reference is cleared only if the controller still points at this dialog, so a newer
        // dialog opened in the meantime keeps its reference.
        if (controller.editDialog == this.dialog) {
            controller.editDialog = null;
        }
    }
}
