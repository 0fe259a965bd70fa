package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.NamedQueuePickerDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.SettingsParentFragment;

/**
 * One listener class serves two dialogs; the constructor fixes kind, and target is cast back to
 * the matching type in onShow.
 */
public final class DialogShowListener
implements DialogInterface.OnShowListener {
    // 0: named queue picker, 1: settings fragment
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

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Only kind 0 takes the queue-picker path; every other kind falls to the settings path.
        switch (this.kind) {
            default: {
                SettingsParentFragment.SettingsFragment.configurePromptDialog((SettingsParentFragment.SettingsFragment)this.target, this.input, this.host, this.context, dialogInterface);
                return;
            }
            case 0: 
        }
        NamedQueuePickerDialog.configurePromptButton(this.host, this.context, this.input, (OneArgFunction)this.target, dialogInterface);
    }

}
