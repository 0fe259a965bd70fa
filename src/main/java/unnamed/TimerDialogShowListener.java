/*
 * Attaches behaviour to the sleep-timer dialog when it appears: onShow recolours it and gives each
 * row that exists a click handler. The current row resets the timer through
 * ResetAndDismissListener, and the items row opens a second number dialog whose OK starts the
 * timer, runs onSet and closes the first dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * Colors the sleep-timer dialog once shown and wires its "after playback" rows: the current row stops
 * after the current song or episode, the items row asks how many songs or episodes to play first.
 */
public final class TimerDialogShowListener implements DialogInterface.OnShowListener {
    public final SleepTimer timer;
    public final AppAlertDialog dialog;
    public final Context context;
    public final TextView currentRow;
    /**
     * Selects the picker title's wording, where 2 means episodes and any other value means songs;
     * it is also handed to the timer unchanged.
     */
    public final int itemUnit;
    public final Runnable onSet;
    public final TextView itemsRow;

    public TimerDialogShowListener(SleepTimer timer, AppAlertDialog dialog, Context context, TextView currentRow, int itemUnit, Runnable onSet, TextView itemsRow) {
        this.timer = timer;
        this.dialog = dialog;
        this.context = context;
        this.currentRow = currentRow;
        this.itemUnit = itemUnit;
        this.onSet = onSet;
        this.itemsRow = itemsRow;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        RadioStationUtils.applyDialogColors(dialog, context);
        // Either row may be null, in which case it simply gets no click handler.
        if (currentRow != null) {
            currentRow.setOnClickListener(new ResetAndDismissListener(timer, itemUnit, onSet, dialog));
        }
        if (itemsRow != null) {
            itemsRow.setOnClickListener(v -> showCountPicker());
        }
    }

    /** A number field; OK starts the timer after that many items (SleepTimer clamps it to 1..100). */
    private void showCountPicker() {
        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        AppAlertDialog picker = new AlertDialogBuilder(context, 0)
                .setTitle(itemUnit == 2 ? R.string.sleep_timer_after_episodes : R.string.sleep_timer_after_songs)
                .setView(input)
                .setPositiveButton(R.string.button_ok, (d, which) -> {
                    int count;
                    try {
                        // The text is trimmed first, so " 12 " gives 12. An empty field or a
                        // number past int range throws, and the handler then returns without
                        // starting the timer, running onSet or dismissing the main dialog.
                        count = Integer.parseInt(input.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    timer.startAfterItems(count, itemUnit);
                    onSet.run();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        // The picker gets the same colouring as the main dialog, applied once it is shown.
        picker.setOnShowListener(d -> RadioStationUtils.applyDialogColors(picker, context));
        picker.show();
    }
}
