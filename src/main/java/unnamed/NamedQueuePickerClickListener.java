/*
 * Dialog click listener that forwards each click, together with its actions, entry, dialog and
 * item position, to one of two static handlers on NamedQueuePickerDialog, chosen by the kind given
 * at construction.
 */
package unnamed;

import android.content.DialogInterface;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.NamedQueuePickerDialog;

public final class NamedQueuePickerClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final NamedQueuePickerDialog.Actions actions;
    public final NamedQueuePickerDialog.Entry entry;

    public NamedQueuePickerClickListener(NamedQueuePickerDialog.Actions actions, NamedQueuePickerDialog.Entry entry, int kind) {
        this.kind = kind;
        this.actions = actions;
        this.entry = entry;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Kind 0 goes to switchQueue. Every other kind goes to deleteQueue, not only 1, so an
        // unexpected kind deletes rather than switches.
        switch(this.kind) {
            case 0: {
                NamedQueuePickerDialog.switchQueue(this.actions, this.entry, dialogInterface, which);
                return;
            }
            default: {
                NamedQueuePickerDialog.deleteQueue(this.actions, this.entry, dialogInterface, which);
                return;
            }
        }
    }
}
