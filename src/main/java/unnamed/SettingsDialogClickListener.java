/*
 * A dialog click listener that sends each click to one of two static presenter handlers, chosen by
 * which: 0 selects the first and any other value the second.
 */
package unnamed;

import android.content.DialogInterface;

import com.caldanix.media.music.musicplayer.search.player.ui.settings.SettingsPresenter;

public final class SettingsDialogClickListener
        implements DialogInterface.OnClickListener {
    public final int which;
    public final SettingsPresenter presenter;

    /**
     * The which field chooses the handler; the clicked item or button arrives separately as
     * position and is passed on untouched.
     */
    @Override
    public final void onClick(DialogInterface dialog, int position) {
        switch (this.which) {
            case 0:
                SettingsPresenter.handleFirstDialogClick(presenter, dialog, position);
                return;
            default:
                SettingsPresenter.handleSecondDialogClick(presenter, dialog, position);
        }
    }

    public SettingsDialogClickListener(SettingsPresenter presenter, int which) {
        this.which = which;
        this.presenter = presenter;
    }
}
