/*
 * Refreshes the record row and the active-recording bar of the radio now-playing control sheet
 * from the recording manager's current state. bind() first works out whether the active recording
 * streams from this station's URL and whether a load for that URL is in flight. It also checks
 * whether RadioPlaybackUtils reports a non-empty playback URI. These facts drive the artwork
 * sizing, the row's opacity and its label. It then shows or hides the recording bar depending on
 * whether any active recording has source type "radio", and fills in elapsed time, size and a
 * progress bar against the recording limit. It returns the recording and preparing flags in a
 * RadioNowPlayingRecordActionState.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Locale;
import java.util.Set;

import unnamed.AppHelpers;
import unnamed.ColorUtils;
import unnamed.CommonUtils;
import unnamed.MusicUtils;
import unnamed.RadioPlaybackUtils;
import unnamed.RadioStationUtils;
import unnamed.RecordingInfo;
import unnamed.RecordingManager;
import unnamed.ActiveRecording;
import unnamed.SettingsManager;

/**
 * Binds the Radio Now Playing control-sheet record row and active-recording bar.
 */
public final class RadioNowPlayingRecordActionPresenter {

    public static final RadioNowPlayingRecordActionPresenter INSTANCE =
            new RadioNowPlayingRecordActionPresenter();

    private RadioNowPlayingRecordActionPresenter() {
    }

    /**
     * Touches views, so it belongs on the UI thread. root must not be null, while recordActionRow
     * and recordActionLabel may be. recordMenuAction is not run here, only when the bar's stop
     * button is clicked.
     */
    public static final RadioNowPlayingRecordActionState bind(final Context context, final View root,
            final String stationUrl, final String loadInFlightUrl, final View recordActionRow,
            final TextView recordActionLabel, final int accentColor, final int textColor,
            final int panelColor, final Runnable recordMenuAction) {
        Set<String> supportedRecordingCategoryCodes = RecordingManager.countryCodes;
        RecordingManager recordingRepository = AppHelpers.getInstance(context);
        // A null URL becomes "". Then the recording check fails, and preparing is true only when
        // loadInFlightUrl is also "".
        String stationKey = stationUrl == null ? "" : stationUrl;
        ActiveRecording currentRecording = recordingRepository.activeRecording;
        // The isEmpty guard keeps an empty key from matching a recording whose streamUrl is empty.
        boolean isCurrentStationRecording = currentRecording != null
                && !TextUtils.isEmpty(stationKey)
                && java.util.Objects.equals(stationKey, currentRecording.info.streamUrl);
        boolean isCurrentStationPreparing =
                TextUtils.equals(loadInFlightUrl, stationKey);
        boolean isRadioStreamPlaying =
                !TextUtils.isEmpty(RadioPlaybackUtils.getPlaybackUri());
        boolean isCurrentStationAvailable = isRadioStreamPlaying || isCurrentStationRecording;
        SettingsManager.getInstance();
        boolean isRecordingEnabled = SettingsManager.isRadioRecordingEnabled();
        RadioNowPlayingDialogLayout.applyArtworkSizing(
                context,
                root,
                isCurrentStationRecording || isCurrentStationPreparing);

        if (recordActionRow != null) {
            recordActionRow.setVisibility(View.VISIBLE);
        }
        if (recordActionRow != null) {
            // The row is fully opaque when this station is preparing or recording, or when
            // recording is enabled and the station is available; otherwise it uses 0.72. For
            // example, with recording disabled, a stream playing and nothing in flight, the row
            // gets 0.72.
            recordActionRow.setAlpha(
                    isCurrentStationPreparing || (isRecordingEnabled
                            && isCurrentStationAvailable)
                            || isCurrentStationRecording
                            ? 1f : 0.72f);
        }
        if (recordActionLabel != null) {
            // Priority is recording, then preparing, then not available, then the plain record
            // label. A station that is both recording and preparing shows the stop label with the
            // elapsed time.
            recordActionLabel.setText(isCurrentStationRecording
                    ? context.getString(R.string.recording_action_stop_elapsed,
                            CommonUtils.formatDuration(recordingRepository.getElapsedMs()))
                    : isCurrentStationPreparing
                    ? context.getString(R.string.recording_preparing)
                    : !isCurrentStationAvailable
                    ? context.getString(R.string.recording_not_available_short)
                    : context.getString(R.string.recording_action_record));
        }
        if (recordActionRow != null) {
            // Mirrors the label so accessibility services announce the same text; it becomes null
            // when no label view exists.
            recordActionRow.setContentDescription(
                    recordActionLabel != null ? recordActionLabel.getText() : null);
        }
        Runnable stopRecordingAction = () -> recordMenuAction.run();

        // The bar does not depend on stationKey, so it shows for any active radio recording,
        // including one from another station.
        View recordingBar = root.findViewById(R.id.radio_now_playing_recording_bar);
        if (recordingBar != null) {
            RecordingManager recordingBarRepository =
                    AppHelpers.getInstance(context);
            ActiveRecording activeRecordingBarState =
                    recordingBarRepository.activeRecording;
            RecordingInfo activeRecording = activeRecordingBarState != null
                    ? activeRecordingBarState.info : null;
            if (activeRecording == null || !java.util.Objects.equals(activeRecording.sourceType, "radio")) {
                recordingBar.setVisibility(View.GONE);
            } else {
                // Elapsed time is read once here and used for both the progress value and the time
                // text, so the two stay in step.
                long elapsedMs = recordingBarRepository.getElapsedMs();
                ActiveRecording activeRecordingLimitState =
                        recordingBarRepository.activeRecording;
                // Radio recordings without unlimited recording are capped at ten minutes.
                long limitMs = Long.MAX_VALUE;
                if (activeRecordingLimitState != null) {
                    RecordingInfo activeRecordingForLimit = activeRecordingLimitState.info;
                    if (!recordingBarRepository.hasUnlimitedRecording()
                            && java.util.Objects.equals(activeRecordingForLimit.sourceType, "radio")) {
                        limitMs = 600000L;
                    }
                }
                // The half-of-max threshold treats only the Long.MAX_VALUE sentinel as unlimited.
                boolean hasLimit = limitMs < Long.MAX_VALUE / 2;
                // With the 600000 ms cap, progressMax is 600 seconds, and an elapsed time of
                // 125400 ms gives progress 125. Without a cap, the max is 100, the progress is 0
                // and the bar is made indeterminate below.
                int progressMax = hasLimit
                        ? (int) Math.max(1, limitMs / 1000L)
                        : 100;
                int progress = hasLimit
                        ? (int) MusicUtils.coerceInLong(elapsedMs / 1000L, 0L, progressMax)
                        : 0;
                // Mixes accentColor and panelColor through ColorUtils.blend with a 0.18 ratio for
                // the bar's card background.
                int recordingBarColor = ColorUtils.blend(
                        accentColor, 0.18f, panelColor);

                recordingBar.setVisibility(View.VISIBLE);
                recordingBar.setBackground(RadioStationUtils.createCardDrawable(recordingBarColor, context));

                View recordingDot = root.findViewById(R.id.radio_now_playing_recording_dot);
                if (recordingDot != null) {
                    // The dot and the progress bar use a fixed red, whatever the theme colors
                    // passed in.
                    recordingDot.setBackgroundTintList(ColorStateList.valueOf(0xFFE53935));
                }
                TextView recordingLabel = (TextView) root.findViewById(R.id.radio_now_playing_recording_label);
                if (recordingLabel != null) {
                    recordingLabel.setTextColor(textColor);
                    recordingLabel.setText(context.getString(R.string.recording_active_bar_rec));
                }
                TextView recordingTime = (TextView) root.findViewById(R.id.radio_now_playing_recording_time);
                if (recordingTime != null) {
                    recordingTime.setTextColor(textColor);
                    // Example: 3725000 ms gives 3725 s, shown as 1:02:05, while 125000 ms has zero
                    // hours and is shown as 02:05.
                    long totalSeconds = Math.max(0L, elapsedMs / 1000L);
                    long hours = totalSeconds / 3600L;
                    long minutes = (totalSeconds % 3600L) / 60L;
                    long seconds = totalSeconds % 60L;
                    recordingTime.setText(hours > 0L
                            ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                            : String.format(Locale.US, "%02d:%02d", minutes, seconds));
                }
                TextView recordingSize = (TextView) root.findViewById(R.id.radio_now_playing_recording_size);
                if (recordingSize != null) {
                    recordingSize.setTextColor(ColorUtils.withAlpha(textColor, 190));
                    // Size is re-read from the manager's activeRecording and falls back to 0 when
                    // there is none. Zero or fewer bytes show the preparing text.
                    long bytes = recordingBarRepository.activeRecording != null
                            ? recordingBarRepository.activeRecording.bytesWritten : 0L;
                    // Sizes below 1 MiB show as whole KB (512000 bytes gives "500 KB"), and larger
                    // ones as MB with one decimal (3145728 bytes gives "3.0 MB").
                    recordingSize.setText(bytes <= 0L
                            ? context.getString(R.string.recording_preparing)
                            : (bytes <= 0L ? "0 KB"
                                    : bytes < 1024L * 1024L
                                    ? String.format(Locale.US, "%.0f KB", bytes / 1024f)
                                    : String.format(Locale.US, "%.1f MB", bytes / (1024f * 1024f))));
                }
                ProgressBar recordingProgress = (ProgressBar) root.findViewById(
                        R.id.radio_now_playing_recording_progress);
                if (recordingProgress != null) {
                    // Max is set before progress because ProgressBar clamps progress to the
                    // current max, and a smaller old max would cut it off.
                    recordingProgress.setMax(progressMax);
                    recordingProgress.setProgress(progress);
                    recordingProgress.setIndeterminate(!hasLimit);
                    recordingProgress.setProgressTintList(ColorStateList.valueOf(0xFFE53935));
                    recordingProgress.setIndeterminateTintList(ColorStateList.valueOf(0xFFE53935));
                    recordingProgress.setProgressBackgroundTintList(
                            ColorStateList.valueOf(ColorUtils.withAlpha(textColor, 55)));
                }
                TextView stopRecordingButton = (TextView) root.findViewById(R.id.radio_now_playing_recording_stop);
                if (stopRecordingButton != null) {
                    stopRecordingButton.setTextColor(textColor);
                    // The stop button runs the caller's recordMenuAction through the wrapper built
                    // above.
                    stopRecordingButton.setOnClickListener(v -> stopRecordingAction.run());
                }
            }
        }

        // The first flag is always true; the other two echo the station's recording and preparing
        // states computed at the start.
        return new RadioNowPlayingRecordActionState(
                true,
                isCurrentStationRecording,
                isCurrentStationPreparing);
    }
}
