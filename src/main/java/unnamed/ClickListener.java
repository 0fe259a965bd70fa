package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * The OK button of the sleep timer's minutes dialog: whole minutes from 1 to 300 start the timer,
 * close the dialog and run onConfirm; anything else marks the field and keeps the dialog open.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final AppAlertDialog dialog;
    public final SleepTimer presenter;
    public final Context context;
    public final EditText input;
    public final Runnable onConfirm;

    public ClickListener(int kind, AppAlertDialog dialog, SleepTimer presenter, Context context, EditText input, Runnable onConfirm) {
        this.kind = kind;
        this.dialog = dialog;
        this.presenter = presenter;
        this.context = context;
        this.input = input;
        this.onConfirm = onConfirm;
    }

    @Override
    public void onClick(View view) {
        int minutes;
        try {
            minutes = Integer.parseInt(String.valueOf(input.getText()).trim());
        } catch (NumberFormatException e) {
            minutes = 0;
        }
        if (minutes < 1 || minutes > 300) {
            input.setError(context.getString(R.string.sleep_timer_max_minutes_hint, 300));
            return;
        }
        // startTimer takes seconds; the play-to-end choice made in the timer dialog is kept.
        presenter.startTimer(minutes * 60, presenter.playToEnd);
        dialog.dismiss();
        if (onConfirm != null) {
            onConfirm.run();
        }
    }
}
