/*
 * Decides what a recording button click on the now-playing station does, checking cases in a fixed
 * order and handing each outcome to a callback from the caller. A click with a context first
 * dismisses the discovery hint for good. The checks then cover, in order, a start already pending
 * for this station, an active recording on this same station, the recording setting, the free
 * limit, and a recording on another station, which must be confirmed before it is replaced. The
 * local result string tracks which branch ran and is read in the finally block.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.recording;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshot;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.AppHelpers;
import unnamed.DialogBuilder;
import unnamed.PlaybackUtils;
import unnamed.RecordingManager;
import unnamed.ActiveRecording;
import unnamed.StringUtils;
import unnamed.SettingsManager;

/**
 * Handles the recording gate click flow, including the replace confirmation dialog.
 */
public final class RadioRecordingGateCoordinator {

    public static final RadioRecordingGateCoordinator INSTANCE = new RadioRecordingGateCoordinator();

    private RadioRecordingGateCoordinator() {
    }

    /**
     * Lets the stop callback act on the RecordingManager instance obtained during the click.
     */
    public interface RecordingManagerAction {
        void run(@NonNull RecordingManager manager);
    }

    public static void handle(
            @Nullable Context context,
            @NonNull RadioNowPlayingSnapshot session,
            @Nullable String recordingStartingStationId,
            @NonNull RadioRecordingDiscoveryHintUiController hintUiController,
            @NonNull Runnable onAlreadyPreparing,
            @NonNull RecordingManagerAction stopCurrentStation,
            @NonNull Runnable onDisabled,
            @NonNull Runnable onFreeLimitReached,
            @NonNull Runnable onPromptOrStartRequested
    ) {
        String stationIdProperty = session.station.getStationIdProperty();
        String startMessage = "stationId=" + RadioRecordingGateCoordinator.INSTANCE.trimToEmpty(stationIdProperty);
        // Trace point: the timestamp and message are computed but not emitted.
        SystemClock.elapsedRealtime();
        TextUtils.isEmpty(startMessage);
        String result = "unknown";
        try {
            // Without a context nothing runs, not even the hint dismissal.
            if (context == null) {
                result = "context_null";
                return;
            }
            hintUiController.markDismissed(context);
            hintUiController.dismiss();
            RecordingManager manager = AppHelpers.getInstance(context);
            // Equal non-null ids mean this station is already starting.
            if (recordingStartingStationId != null
                    && TextUtils.equals(recordingStartingStationId, stationIdProperty)) {
                result = "already_preparing";
                onAlreadyPreparing.run();
                return;
            }
            ActiveRecording activeSession = manager.activeRecording;
            // Stopping is checked before the enabled setting and the free limit, so a recording on
            // this station can be stopped even when new ones are not allowed; an empty station id
            // skips this case.
            if (activeSession != null && !TextUtils.isEmpty(stationIdProperty)
                    && PlaybackUtils.areEqual(stationIdProperty, activeSession.info.stationId)) {
                result = "stop_current_station";
                stopCurrentStation.run(manager);
                return;
            }
            if (!SettingsManager.getInstance().isRadioRecordingEnabled()) {
                result = "disabled";
                SettingsManager.getInstance().buildDebugSummary();
                // These two events are logged only on the disabled path, while enabled clicks
                // reach logGateEvent instead.
                RecordingManager.logRecordingEvent("recording_gate_click", "radio");
                RecordingManager.logRecordingEvent("recording_gate_disabled", "radio");
                onDisabled.run();
                return;
            }
            SystemClock.elapsedRealtime();
            TextUtils.isEmpty(null);
            manager.logGateEvent();
            boolean limitReached = manager.isFreeLimitReached();
            String limitMessage = "limitReached=" + limitReached;
            SystemClock.elapsedRealtime();
            TextUtils.isEmpty(limitMessage);
            if (limitReached) {
                result = "free_limit";
                onFreeLimitReached.run();
                return;
            }
            // Any active recording seen here belongs to another station, or the current station id
            // is empty, because the same-station case returned earlier.
            if (manager.activeRecording != null) {
                result = "confirm_replace";
                DialogBuilder builder = new DialogBuilder(context);
                builder.setTitleResource(R.string.recording_already_active_title);
                builder.setMessageResource(R.string.recording_already_active_message);
                builder.setNegativeButton(android.R.string.cancel, null);
                // Only OK stops the current recording, with reason replace_with_radio, and then
                // continues to the prompt; Cancel closes the dialog and nothing else happens.
                builder.setPositiveButton(android.R.string.ok,
                        (dialog, which) -> {
                            manager.stopActive("replace_with_radio");
                            onPromptOrStartRequested.run();
                        });
                builder.create().show();
                return;
            }
            result = "prompt_or_start";
            onPromptOrStartRequested.run();
        } finally {
            // Runs on every exit, including the context_null return and any exception, which keeps
            // whichever result was set last, such as unknown.
            String resultMessage = "result=" + result + " stationId="
                    + RadioRecordingGateCoordinator.INSTANCE.trimToEmpty(stationIdProperty);
            SystemClock.elapsedRealtime();
            TextUtils.isEmpty(resultMessage);
        }
    }

    @NonNull
    private String trimToEmpty(@Nullable String value) {
        // Null gives an empty string; any other value goes through StringUtils.trim and is
        // converted to a String.
        String trimmed = value != null ? StringUtils.trim(value).toString() : null;
        return trimmed != null ? trimmed : "";
    }
}
