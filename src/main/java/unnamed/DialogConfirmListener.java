/*
 * Handles the confirm button of a sleep-timer dialog: it reads a play-to-end checkbox and a
 * minutes slider, stores the checkbox result on the SleepTimer, starts that timer in seconds, then
 * runs the completion callback.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

public final class DialogConfirmListener implements android.content.DialogInterface.OnClickListener {
    public final SleepTimer owner;
    public final boolean checkEnabled;
    public final CheckBox checkBox;
    public final SeekBar seekBar;
    public final Runnable onDone;

    public DialogConfirmListener(SleepTimer owner, boolean checkEnabled, CheckBox checkBox, SeekBar seekBar, Runnable onDone) {
        this.owner = owner;
        this.checkEnabled = checkEnabled;
        this.checkBox = checkBox;
        this.seekBar = seekBar;
        this.onDone = onDone;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The checkbox counts only when enabled, present and visible; in every other case
        // playToEnd is forced to false before the timer starts.
        owner.playToEnd = checkEnabled && checkBox != null
                && checkBox.getVisibility() == View.VISIBLE
                && checkBox.isChecked();
        // A slider at progress 0 is raised to 1 minute (60 seconds); with no slider the default is
        // 30 minutes, giving 1800 seconds.
        int minutes = seekBar != null ? Math.max(1, seekBar.getProgress()) : 30;
        int seconds = minutes * 60;
        owner.startTimer(seconds, owner.playToEnd);
        onDone.run();
    }
}
