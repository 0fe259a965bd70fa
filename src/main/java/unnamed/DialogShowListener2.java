/*
 * Dialog show listener that chooses a styling helper by its id once the dialog appears.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.NamedQueuePickerDialog;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {

    public final int id;
    public final AppAlertDialog owner;
    public final Context context;

    public DialogShowListener2(Context context, AppAlertDialog owner, int id) {
        this.id = id;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onShow(final DialogInterface dialog) {
        int i = this.id;
        Context context = this.context;
        AppAlertDialog owner = this.owner;

        // Id 0 applies the queue picker dialog's theme, which also receives the shown dialog; any
        // other id applies PlaybackHelpers colors using only the owner and context.
        switch (i) {
            case 0:
                NamedQueuePickerDialog.applyDialogTheme(owner, context, dialog);
                break;
            default:
                PlaybackHelpers.applyDialogColors(owner, context);
                break;
        }
    }

}
