package unnamed;

import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The sleep timer dialog's seek bar: each move shows the chosen minutes (at least 1) in the value
 * and label views.
 */
public final class MinutesSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SleepTimer presenter;
    public final Context context;
    public final TextView value;
    public final TextView label;

    public MinutesSeekListener(SleepTimer presenter, Context context, TextView value, TextView label) {
        this.presenter = presenter;
        this.context = context;
        this.value = value;
        this.label = label;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SleepTimer.setMinutesText(context, value, label, Math.max(1, progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
