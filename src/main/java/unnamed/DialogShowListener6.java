/*
 * Dialog show listener whose kind picks the work: kind 0 recolours an AppAlertDialog held by a
 * DataHolder2, and any other kind forwards to RadioQueueBottomSheetDialogFragment.onDialogShow.
 */
package unnamed;

import android.content.DialogInterface;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueBottomSheetDialogFragment;

public final class DialogShowListener6 implements DialogInterface.OnShowListener {
    public final int kind;
    public final Object target;

    public DialogShowListener6(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                Object dialog = ((DataHolder2) target).value;
                // The held dialog must already be set; otherwise throwUninitialized is called, and
                // the throw null makes sure the method cannot go on.
                if (dialog == null) {
                    PlaybackUtils.throwUninitialized("dialog");
                    throw null;
                }
                RadioStationUtils.applyDialogColorsIfAttached((AppAlertDialog) dialog);
                break;
            default:
                RadioQueueBottomSheetDialogFragment.onDialogShow(
                        (BottomSheetPlayerDialog) target,
                        dialogInterface
                );
        }
    }
}
