package unnamed;

import kotlin.jvm.internal.Ref;

import android.content.DialogInterface;

public final class ReleaseOnDismissListener implements DialogInterface.OnDismissListener {
    public final Ref.BooleanRef state;
    public final TagEditController controller;
    public final SourceInfo sourceInfo;
    public final DialogHost dialog;

    public ReleaseOnDismissListener(Ref.BooleanRef booleanRef, TagEditController tagEditController, SourceInfo sourceInfo, DialogHost dialogHost) {
        this.state = booleanRef;
        this.controller = tagEditController;
        this.sourceInfo = sourceInfo;
        this.dialog = dialogHost;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        boolean z = this.state.element;
        TagEditController controller = this.controller;
        if (!z && !controller.closed) {
            controller.onEvent.invoke(new DialogDismissed(this.sourceInfo.source));
        }
        // Clears activeDialog only if it still points at this dialog, so a newer dialog's
        // reference is kept.
        if (controller.activeDialog == this.dialog) {
            controller.activeDialog = null;
        }
    }
}
