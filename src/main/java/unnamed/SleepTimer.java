/*
 * Runs a process-wide sleep timer: mode (1 off, 2 timed, 3 after current, 4 after a count of
 * items, per the names persistState writes), deadline, item countdown and unit live in volatile
 * fields shared with the dialog listeners and the restore thread. Each start method,
 * onItemFinished and cancel set those fields, write them to the "sleep_timer_state" preferences,
 * then update timerState, a SleepTimerFlows object whose shared state also drives isRunning and
 * describeRemaining. createDialog and showMinutesPicker build the dialogs whose listeners call
 * back into this instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class SleepTimer {
    /**
     * Filled lazily by getInstance on its first call.
     */
    public static SleepTimer instance;
    public boolean playToEnd = false;
    /**
     * Absolute deadline in System.currentTimeMillis terms; startAfterItems and cancel set it to 0.
     */
    public volatile long endEpochMs = 0L;
    /**
     * One of 1 to 4; persistState writes no other value.
     */
    public volatile int mode = 1;
    /**
     * Countdown for item modes: startAfterItems clamps it to 1..100, and startTimer and cancel
     * zero it.
     */
    public volatile int remainingItems = 0;
    /**
     * 1 or 2, persisted as SONG or EPISODE; onItemFinished counts only finishes whose unit
     * matches.
     */
    public volatile int itemUnit = 1;
    /**
     * Its expiry action is SleepTimerRestoreTask variant 0, the same task class the constructor's
     * thread runs as variant 1.
     */
    public final SleepTimerFlows timerState = SleepTimerFlows.withExpiryAction(new SleepTimerRestoreTask(this, 0));

    public SleepTimer() {
        // Restoration runs on its own thread, so fields can still hold their defaults when the
        // constructor returns.
        new Thread(new SleepTimerRestoreTask(this, 1), "SleepTimerRestore").start();
    }

    public static void styleForContrast(Context ctx, TextView v) {
        int bg = RadioStationUtils.getBackgroundColor(ctx);
        // Luminance of at least 0.55 selects blend weight 0.08 with -16777216 (opaque black as an
        // ARGB int); lower luminance selects 0.12 with -1 (opaque white).
        boolean darkBg = ColorUtils.luminance(bg) >= 0.55d;
        int tone = ColorUtils.blend(bg, darkBg ? 0.08f : 0.12f, darkBg ? -16777216 : -1);
        v.setBackgroundTintList(ColorStateList.valueOf(tone));
        // Text color is chosen against the blended tone, not the raw background, with 4.5 as the
        // contrast threshold.
        v.setTextColor(PlaybackUiHelper.pickContrastColor(ctx, PlaybackUiHelper.getSurfaceTextColor(ctx), tone, 4.5d));
    }

    public static void clearPersistedState() {
        try {
            Context app = MusicPlayerApplication.getInstance();
            // Without an application instance there is nothing to clear, and any exception is
            // logged as SLEEP_PERSIST_CLEAR_FAIL instead of thrown.
            if (app == null) return;
            // Removes the same five keys that persistState writes.
            SharedPreferences prefs = app.getSharedPreferences("sleep_timer_state", Context.MODE_PRIVATE);
            prefs.edit()
                    .remove("end_epoch_ms")
                    .remove("play_to_end")
                    .remove("mode")
                    .remove("remaining_items")
                    .remove("item_unit")
                    .apply();
        } catch (Exception e) {
            AppLog.w("SleepTimer", "SLEEP_PERSIST_CLEAR_FAIL", e);
        }
    }

    public static SleepTimer getInstance() {
        if (instance == null) {
            instance = new SleepTimer();
        }
        return instance;
    }

    public static void setMinutesText(Context ctx, TextView value, TextView label, int minutes) {
        // Null views are skipped; the label always gets the fixed minutes string, whatever the
        // number.
        if (value != null) value.setText(String.valueOf(minutes));
        if (label != null) label.setText(ctx.getString(R.string.sleep_timer_label_minutes));
    }

    public final String describeRemaining(Context context) {
        if (this.mode == 3) {
            // Mode 3 shows one fixed label: the episode string for unit 2, the song string
            // otherwise.
            return context.getString(this.itemUnit == 2 ? R.string.sleep_timer_current_episode : R.string.local_song);
        }
        if (this.mode == 4) {
            // Clamped to at least 1 so a zero count still reads as one item; unit 1 with one item
            // reuses the single-song label, larger counts join a tab label with a song count, and
            // episodes use a plural resource.
            int remaining = Math.max(1, this.remainingItems);
            if (this.itemUnit == 1) {
                if (remaining == 1) {
                    return context.getString(R.string.local_song);
                }
                return context.getString(R.string.startup_loading_tab_local) + " • "
                        + context.getString(R.string.local_music_song_count, remaining);
            }
            return context.getResources().getQuantityString(
                    R.plurals.sleep_timer_episodes_remaining, remaining, remaining);
        }
        // Time modes read remainingSeconds from the shared flow state rather than endEpochMs.
        // Examples: 0 gives "", 299 gives "299s", and 4000 gives 4000/3600 = 1 hour and 400/60 = 6
        // minutes, so "1h 6m".
        long remaining = Math.max(0L, SleepTimerFlows.getState().getValue().remainingSeconds);
        if (remaining <= 0L) return "";
        if (remaining < 300L) return remaining + "s";
        if (remaining >= 3600L) {
            long hours = remaining / 3600L;
            long mins = (remaining % 3600L) / 60L;
            return hours + "h " + mins + "m";
        }
        // Rounds up, so 301 seconds shows "6m" rather than "5m".
        long totalMins = (long) Math.ceil((double) remaining / 60.0d);
        return totalMins + "m";
    }

    public final AppAlertDialog createDialog(final Context ctx, final Runnable runnable, final Runnable runnable2, String str, boolean showPlayToEnd, final int itemType, boolean showAfterRows) {
        // While a timer runs, a status dialog with stop and close buttons replaces the setup
        // dialog.
        if (SleepTimerFlows.getState().getValue().active) {
            AlertDialogBuilder statusBuilder = new AlertDialogBuilder(ctx, 0);
            statusBuilder.params.message = ctx.getString(R.string.sleep_timer_active_status, describeRemaining(ctx));
            AppAlertDialog dlg = statusBuilder.setPositiveButton(R.string.sleep_timer_stop_button, new DialogClickListener2(8, this)).setNegativeButton(R.string.close, null).create();
            dlg.setOnShowListener(new DialogShowListener2(ctx, dlg, 1));
            return dlg;
        }
        View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_timer, null);
        final SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekbar_timer);
        final TextView minutesValue = (TextView) view.findViewById(R.id.minutes);
        final TextView minutesLabel = (TextView) view.findViewById(R.id.sleep_timer_value);
        final CheckBox playCheckbox = (CheckBox) view.findViewById(R.id.playCheckbox);
        TextView afterLabel = (TextView) view.findViewById(R.id.sleep_after_playback_label);
        TextView btnCurrent = (TextView) view.findViewById(R.id.sleep_after_current);
        TextView btnItems = (TextView) view.findViewById(R.id.sleep_after_items);

        int cardBg = RadioStationUtils.getBackgroundColor(ctx);
        int text = RadioStationUtils.getTextColorOnBackground(cardBg, ctx);
        // Secondary text is the main text color at 72% alpha.
        int textSub = RadioStreamUtils.withAlpha(text, 0.72f);
        if (minutesLabel != null) minutesLabel.setTextColor(text);
        if (minutesValue != null) minutesValue.setTextColor(textSub);
        if (playCheckbox != null) {
            // A null or empty str falls back to the default play-to-end label.
            String resolvedText = TextUtils.isEmpty(str) ? ctx.getString(R.string.sleep_timer_play_to_end) : str;
            playCheckbox.setText(resolvedText);
            playCheckbox.setTextColor(text);
            playCheckbox.setVisibility(showPlayToEnd ? View.VISIBLE : View.GONE);
            // Hiding the checkbox also clears playToEnd, so a value left from an earlier timer
            // cannot reach the next one.
            if (!showPlayToEnd) {
                playCheckbox.setChecked(false);
                this.playToEnd = false;
            }
        }

        // The after-playback label and both row buttons share one visibility.
        int vis = showAfterRows ? View.VISIBLE : View.GONE;
        if (afterLabel != null) {
            afterLabel.setTextColor(textSub);
            afterLabel.setVisibility(vis);
        }
        if (btnCurrent != null) {
            // itemType 2 picks episode wording; any other value picks song wording.
            btnCurrent.setText(itemType == 2
                    ? R.string.sleep_timer_after_current_episode
                    : R.string.sleep_timer_after_current_song);
            styleForContrast(ctx, btnCurrent);
            btnCurrent.setVisibility(vis);
        }
        if (btnItems != null) {
            btnItems.setText(itemType == 2
                    ? R.string.sleep_timer_after_episodes
                    : R.string.sleep_timer_after_songs);
            styleForContrast(ctx, btnItems);
            btnItems.setVisibility(vis);
        }

        if (seekBar != null) {
            // Range 0..300; a progress below 1 is replaced by 30, and without a seek bar the text
            // starts at 30.
            seekBar.setMax(300);
            if (seekBar.getProgress() < 1) seekBar.setProgress(30);
        }
        int initialMinutes = seekBar != null ? Math.max(1, seekBar.getProgress()) : 30;
        setMinutesText(ctx, minutesLabel, minutesValue, initialMinutes);
        // Checked only when the box is shown and an earlier choice left playToEnd true.
        if (playCheckbox != null) playCheckbox.setChecked(showPlayToEnd && this.playToEnd);

        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new MinutesSeekListener(this, ctx, minutesLabel, minutesValue));
        }

        AlertDialogBuilder builder = new AlertDialogBuilder(ctx, 0);
        builder.setTitle(R.string.sleep_timer);
        AlertDialogBuilder configured = builder
                .setView(view)
                .setPositiveButton(R.string.button_ok, new DialogConfirmListener(this, showPlayToEnd, playCheckbox, seekBar, runnable2))
                .setNegativeButton(R.string.cancel, null);
        configured.setNeutralButton(R.string.sleep_timer_set_minutes, new CheckBoxConfirmListener(this, showPlayToEnd, playCheckbox, runnable));
        AppAlertDialog dialog = configured.create();

        // Row-button wiring is handed to the show listener along with both buttons, itemType and
        // runnable2.
        dialog.setOnShowListener(new TimerDialogShowListener(this, dialog, ctx, btnCurrent, itemType, runnable2, btnItems));
        return dialog;
    }

    /**
     * Ignores finishes outside item modes or of the other unit. Example: remainingItems 2 becomes
     * 1, is persisted and pushed to timerState, and false is returned; at 1 it becomes 0, cancel
     * runs, and true is returned.
     */
    public final synchronized boolean onItemFinished(int itemUnit) {
        if (this.mode != 3 && this.mode != 4) return false;
        if (this.itemUnit != itemUnit) return false;
        this.remainingItems = Math.max(0, this.remainingItems - 1);
        if (this.remainingItems == 0) {
            cancel();
            return true;
        }
        persistState();
        this.timerState.setMinimumCount(this.remainingItems);
        return false;
    }

    public final void persistState() {
        try {
            Context app = MusicPlayerApplication.getInstance();
            // Nothing is written without an application instance; every failure below is logged as
            // SLEEP_PERSIST_FAIL, not thrown.
            if (app == null) return;
            SharedPreferences.Editor editor = app.getSharedPreferences("sleep_timer_state", Context.MODE_PRIVATE)
                    .edit()
                    .putLong("end_epoch_ms", this.endEpochMs)
                    .putBoolean("play_to_end", this.playToEnd);
            String modeName;
            switch (this.mode) {
                case 1:
                    modeName = "OFF";
                    break;
                case 2:
                    modeName = "TIME";
                    break;
                case 3:
                    modeName = "AFTER_CURRENT";
                    break;
                case 4:
                    modeName = "AFTER_ITEMS";
                    break;
                default:
                    // throw null raises a NullPointerException that the catch below logs, so an
                    // unknown mode or unit skips apply and writes nothing.
                    throw null;
            }
            SharedPreferences.Editor withMode = editor
                    .putString("mode", modeName)
                    .putInt("remaining_items", this.remainingItems);
            String unitName;
            switch (this.itemUnit) {
                case 1:
                    unitName = "SONG";
                    break;
                case 2:
                    unitName = "EPISODE";
                    break;
                default:
                    throw null;
            }
            // apply commits the whole edit asynchronously.
            withMode.putString("item_unit", unitName).apply();
        } catch (Exception e) {
            AppLog.w("SleepTimer", "SLEEP_PERSIST_FAIL", e);
        }
    }

    public final void showMinutesPicker(Context ctx, Runnable action) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_minutes_picker, null);
        EditText editText = (EditText) view.findViewById(R.id.editText);
        // The hint carries 300, the same ceiling as the seek bar.
        editText.setHint(ctx.getString(R.string.sleep_timer_max_minutes_hint, 300));
        int bg = PlaybackUiHelper.ensureOpaqueColor(PlaybackUiHelper.getSurfaceColor(ctx), ctx);
        int textColor = PlaybackUiHelper.pickContrastColor(ctx, PlaybackUiHelper.getSurfaceTextColor(ctx), bg, 4.5d);
        editText.setTextColor(textColor);
        editText.setHintTextColor(RadioStreamUtils.withAlpha(textColor, 0.6f));
        AlertDialogBuilder builder = new AlertDialogBuilder(ctx, 0);
        builder.setTitle(R.string.sleep_timer_set_minutes);
        // The positive button gets no listener here; the show listener variant 2 receives the
        // EditText and action instead.
        AppAlertDialog dialog = builder
                .setView(view)
                .setPositiveButton(R.string.button_ok, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.setOnShowListener(new SleepTimerMinutesShowListener(2, dialog, this, ctx, editText, action));
        dialog.show();
        // Posted to the main looper, so it runs only after the current message, including
        // dialog.show(), has finished.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable2(ctx, editText, 20));
    }

    public final synchronized void startTimer(int minutes, boolean untilEnd) {
        // Clamped to at least 1. Example: minutes 0 gives remaining 1 and endEpochMs = now + 1000.
        int remaining = Math.max(1, minutes);
        this.mode = 2;
        this.remainingItems = 0;
        this.playToEnd = untilEnd;
        this.endEpochMs = (remaining * 1000L) + System.currentTimeMillis();
        // Fields and preferences are written before the flow is scheduled with the absolute
        // deadline.
        persistState();
        this.timerState.scheduleDelay(this.endEpochMs);
    }

    public final synchronized void startAfterItems(int itemCount, int unit) {
        this.mode = 4;
        this.itemUnit = unit;
        // Example: 0 becomes 1 and 250 becomes 100.
        this.remainingItems = Math.max(1, Math.min(itemCount, 100));
        this.playToEnd = false;
        this.endEpochMs = 0L;
        persistState();
        this.timerState.setNotificationCount(this.remainingItems);
    }

    public final synchronized void cancel() {
        // The scheduled expiry is cancelled before the fields reset, then the persisted copy is
        // removed.
        this.timerState.cancelScheduled();
        this.endEpochMs = 0L;
        this.mode = 1;
        this.remainingItems = 0;
        this.itemUnit = 1;
        this.playToEnd = false;
        clearPersistedState();
    }

    /** Whether the timer runs: the active flag of the timer's current state. */
    public final boolean isRunning() {
        return SleepTimerFlows.getState().getValue().active;
    }
}
