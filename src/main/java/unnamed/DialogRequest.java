package unnamed;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A dialog shown through a DialogHost; its dismiss listener (DialogDismissListener 1) tells the
 * host, which lets go of it only while it still holds this dialog.
 */
public final class DialogRequest {
    public final DialogHost host;
    public final AppCompatDialog dialog;

    public DialogRequest(DialogHost host, AppCompatDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }
}
