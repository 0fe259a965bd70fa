/*
 * Lets the user set the local player's speed and pitch. show turns the snapshot's speed into the
 * index of the nearest step in SPEED_STEPS, and its pitch into a semitone count. Each value is
 * kept in an IntHolder shared by the two text lines and the lambdas and callbacks below. Tapping a
 * line opens a list of choices. onSpeedChanged and onPitchChanged store a chosen index, send both
 * current values to the active client through applyRate, and redraw the lines. Reset sets speed
 * and pitch to 1.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClient;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackRateRules;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackSnapshot;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import kotlin.Unit;
import unnamed.AlertDialogBuilder;
import unnamed.AppAlertDialog;
import unnamed.DialogCallback;
import unnamed.DialogClickListener2;
import unnamed.DialogShowListener4;
import unnamed.IntHolder;
import unnamed.RadioStationUtils;

/**
 * The local player's speed and pitch. Tapping the speed or the pitch line picks a new value from a
 * list, which the player takes at once; Reset goes back to normal speed and pitch.
 */
public final class LocalPlaybackSpeedDialog {

    private LocalPlaybackSpeedDialog() {
    }

    public static void show(Fragment fragment, LocalPlaybackClient playbackClient) {
        Context context = fragment.getContext();
        // A fragment that is detached, or has no context, gets no dialog.
        if (context == null || !fragment.isAdded()) {
            return;
        }
        LocalPlaybackSnapshot snapshot = playbackClient.snapshot();
        float[] speeds = LocalPlaybackRateRules.SPEED_STEPS;
        IntHolder speedValue = new IntHolder();
        // For example, with steps {0.5, 1, 1.5} and a current speed of 1.2, index 1 is chosen (0.2
        // away, against 0.3 for 1.5).
        speedValue.value = nearestSpeedIndex(speeds, snapshot.getPlaybackSpeed());
        IntHolder pitchValue = new IntHolder();
        pitchValue.value = LocalPlaybackRateRules.INSTANCE.semitonesForPitch(snapshot.getPlaybackPitch());

        // Converts 20 dp to pixels with rounding; density 2.625 gives 52.5, which rounds to 53.
        int padding = Math.round(context.getResources().getDisplayMetrics().density * 20f);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding / 2, padding, 0);
        TextView speedText = new TextView(context);
        TextView pitchText = new TextView(context);
        speedText.setPadding(0, padding / 2, 0, padding / 2);
        pitchText.setPadding(0, padding / 2, 0, padding / 2);
        speedText.setTextSize(16f);
        pitchText.setTextSize(16f);
        content.addView(speedText);
        content.addView(pitchText);
        // Fills both lines before the first tap, so they show the snapshot's values.
        showValues(context, speeds, speedValue, pitchValue, speedText, pitchText);

        speedText.setOnClickListener(v -> {
            CharSequence[] labels = new CharSequence[speeds.length];
            for (int i = 0; i < speeds.length; i++) {
                // The labels are built again on each tap from the same step array.
                labels[i] = context.getString(R.string.playback_speed_label, formatSpeed(speeds[i]));
            }
            new AlertDialog.Builder(context)
                    .setItems(labels, new DialogClickListener2(0,
                            new DialogCallback(speedValue, speeds, speedText, context, pitchText, pitchValue)))
                    .show();
        });
        pitchText.setOnClickListener(v -> {
            // The range is inclusive at both ends; a range from -3 to 3 gives 7 choices.
            int steps = LocalPlaybackRateRules.MAX_PITCH_SEMITONES - LocalPlaybackRateRules.MIN_PITCH_SEMITONES + 1;
            CharSequence[] labels = new CharSequence[steps];
            for (int i = 0; i < steps; i++) {
                // Label i shows MIN_PITCH_SEMITONES + i, the same offset that onPitchChanged adds
                // back to the chosen index.
                labels[i] = context.getString(R.string.playback_pitch_label, LocalPlaybackRateRules.MIN_PITCH_SEMITONES + i);
            }
            new AlertDialog.Builder(context)
                    .setItems(labels, new DialogClickListener2(0,
                            new DialogCallback(pitchValue, pitchText, context, speeds, speedValue, speedText)))
                    .show();
        });

        AppAlertDialog dialog = new AlertDialogBuilder(context, 0)
                .setTitle(R.string.playback_speed_pitch)
                .setView(content)
                .setPositiveButton(R.string.button_ok, null)
                .setNeutralButton(R.string.playback_rate_reset, new DialogClickListener2(2, playbackClient))
                .create();
        dialog.setOnShowListener(new DialogShowListener4(dialog, 4));
        dialog.show();
    }

    /** The speed list's choice: index is the position in speeds. */
    public static Object onSpeedChanged(IntHolder speedValue, TextView speedText, Context context, float[] speeds,
            IntHolder pitchValue, TextView pitchText, Integer index) {
        // The index is the position in speeds.
        speedValue.value = index;
        applyRate(context, speeds, speedValue, pitchValue, speedText, pitchText);
        return Unit.INSTANCE;
    }

    /** The pitch list's choice: index counts from the lowest pitch. */
    public static Object onPitchChanged(IntHolder pitchValue, TextView pitchText, Context context, float[] speeds,
            IntHolder speedValue, TextView speedText, Integer index) {
        // The list index counts from the lowest pitch, so index 0 with a minimum of -3 stores -3.
        pitchValue.value = LocalPlaybackRateRules.MIN_PITCH_SEMITONES + index;
        applyRate(context, speeds, speedValue, pitchValue, speedText, pitchText);
        return Unit.INSTANCE;
    }

    public static void onDialogShown(AppAlertDialog dialog, DialogInterface dialogInterface) {
        RadioStationUtils.applyDialogColorsIfAttached(dialog);
    }

    public static void resetPlaybackRate(LocalPlaybackClient playbackClient, DialogInterface dialog, int which) {
        // A factor of 1 for both speed and pitch is normal playback.
        playbackClient.setPlaybackParameters(1f, 1f);
    }

    private static void applyRate(Context context, float[] speeds, IntHolder speedValue, IntHolder pitchValue,
            TextView speedText, TextView pitchText) {
        // Speed and pitch are always sent together, so changing one resends the other's current
        // value unchanged.
        LocalPlaybackClients.getActive().setPlaybackParameters(speeds[speedValue.value],
                LocalPlaybackRateRules.INSTANCE.pitchForSemitones(pitchValue.value));
        showValues(context, speeds, speedValue, pitchValue, speedText, pitchText);
    }

    private static void showValues(Context context, float[] speeds, IntHolder speedValue, IntHolder pitchValue,
            TextView speedText, TextView pitchText) {
        speedText.setText(context.getString(R.string.playback_speed_label, formatSpeed(speeds[speedValue.value])));
        pitchText.setText(context.getString(R.string.playback_pitch_label, pitchValue.value));
    }

    private static int nearestSpeedIndex(float[] speeds, float speed) {
        int best = 0;
        for (int i = 1; i < speeds.length; i++) {
            // The strict comparison keeps the earlier of two equally near steps.
            if (Math.abs(speeds[i] - speed) < Math.abs(speeds[best] - speed)) {
                best = i;
            }
        }
        return best;
    }

    private static String formatSpeed(float speed) {
        // Whole speeds drop the decimal part, so 2.0 shows as "2" while 1.25 shows as "1.25".
        return speed == (int) speed ? String.valueOf((int) speed) : String.valueOf(speed);
    }
}
