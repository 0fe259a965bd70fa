package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.NamedQueuePickerDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.SettingsParentFragment;

/**
 * One listener class serves several dialogs; the constructor fixes kind, and target is cast back to
 * the matching type in onShow.
 */
public final class DialogShowListener
implements DialogInterface.OnShowListener {
    // 0: named queue picker, 1: settings fragment, 2 and 3: podcast player sheets
    public final int kind;
    public final AppAlertDialog host;
    public final Context context;
    public final EditText input;
    public final Object target;

    public DialogShowListener(AppAlertDialog host, OneArgFunction target, Context context, EditText input) {
        this.kind = 0;
        this.host = host;
        this.context = context;
        this.input = input;
        this.target = target;
    }

    public DialogShowListener(SettingsParentFragment.SettingsFragment target, EditText input, AppAlertDialog host, Context context) {
        this.kind = 1;
        this.target = target;
        this.input = input;
        this.host = host;
        this.context = context;
    }

    /** Kind 2: the podcast player's queue sheet opens fully expanded. */
    public DialogShowListener(BottomSheetPlayerDialog sheet, Context context, int id) {
        this.kind = 2;
        this.target = sheet;
        this.context = context;
        this.host = null;
        this.input = null;
    }

    /** Kind 3: the podcast player sheet itself opens fully expanded. */
    public DialogShowListener(PodcastPlayerFragment fragment, Dialog sheet, int id) {
        this.kind = 3;
        this.target = sheet;
        this.context = fragment.getContext();
        this.host = null;
        this.input = null;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Kind 0 takes the queue-picker path, kinds 2 and 3 expand a bottom sheet, and every other
        // kind falls to the settings path.
        switch (this.kind) {
            case 2:
            case 3: {
                BottomSheetBehavior behavior = ((BottomSheetDialog) this.target).getBehavior();
                behavior.setSkipCollapsed(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            }
            default: {
                SettingsParentFragment.SettingsFragment.configurePromptDialog((SettingsParentFragment.SettingsFragment)this.target, this.input, this.host, this.context, dialogInterface);
                return;
            }
            case 0: 
        }
        NamedQueuePickerDialog.configurePromptButton(this.host, this.context, this.input, (OneArgFunction)this.target, dialogInterface);
    }

}
