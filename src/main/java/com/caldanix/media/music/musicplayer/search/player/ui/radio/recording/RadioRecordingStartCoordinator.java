/*
 * Starts a radio recording for the station in a now-playing snapshot and reports each stage back
 * to the host through small callback interfaces. start checks the context and the playback URI,
 * works out the free-tier quota, marks the station as pending, shows a preparing toast, and then
 * hands a request to RadioRecordingStartTask.startAsync. The task reports back in two ways. A
 * result lambda goes through handleStartResult to applyStartResult, which clears the pending
 * station and shows a started or failure message. The completion callback onRecordingCompleted
 * shows saved or failure feedback. Both paths stop without any feedback once the host says it is
 * no longer added.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.recording;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshot;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioPlaybackService2;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Set;

import unnamed.AppHelpers;
import unnamed.DeviceChecker;
import unnamed.PlaybackUtils;
import unnamed.RadioPlaybackUtils;
import unnamed.RecordingCompletionCallback;
import unnamed.RecordingInfo;
import unnamed.RecordingManager;
import unnamed.StringUtils;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stateless singleton: the static start method does all the work, and it uses INSTANCE only to
 * reach the private helpers.
 */
public final class RadioRecordingStartCoordinator {
    public static final RadioRecordingStartCoordinator INSTANCE = new RadioRecordingStartCoordinator();

    private RadioRecordingStartCoordinator() {
    }

    /**
     * Only context is null-checked, so snapshot and every callback must be non-null.
     * pendingStationSetter gets the raw station id, while the request carries the trimmed id.
     * applyStartResult therefore compares against the raw value when it clears the pending id.
     */
    public static final void start(LifecycleOwner scope, Context context, RadioNowPlayingSnapshot snapshot, PendingStationProvider pendingStationProvider, PendingStationSetter pendingStationSetter, HostAddedProvider hostAddedProvider, Runnable refreshAction, RecordingToastAction showToastAction, RecordingMessageAction messageAction, RecordingSavedFeedbackAction showSavedFeedbackAction) {
        String str = snapshot.station.getStationIdProperty();
        String trimmedStationId = INSTANCE.trimToEmpty(str);
        String str2 = "stationId=" + trimmedStationId;
        if (!TextUtils.isEmpty(str2)) {
            SystemClock.elapsedRealtime();
        }
        // A null context ends the call before any toast, pending-state change or refresh.
        if (context == null) {
            String str3 = "result=context_null";
            if (!TextUtils.isEmpty(str3)) {
                SystemClock.elapsedRealtime();
                return;
            }
            return;
        }
        RadioPlaybackService.Companion.getClass();
        RadioPlaybackService2.Companion.getClass();
        String recordingUrl = RadioPlaybackUtils.getPlaybackUri();
        // With no playback URI, the user sees the not-available toast and the pending station is
        // left untouched.
        if (TextUtils.isEmpty(recordingUrl)) {
            String string = context.getString(R.string.recording_not_available);
            string.getClass();
            showToastAction.show(string, 0);
            String str4 = "result=no_recording_url";
            if (!TextUtils.isEmpty(str4)) {
                SystemClock.elapsedRealtime();
                return;
            }
            return;
        }
        String recordingUrl2 = recordingUrl == null ? "" : recordingUrl;
        Set entries = RecordingManager.countryCodes;
        RecordingManager recordingManager = AppHelpers.getInstance(context);
        // Premium users get Integer.MAX_VALUE. Free users get 19 minus the starts already used,
        // floored at 0: 16 used gives 3, and 25 used gives 0. The count is read here, before the
        // task runs, and applyStartResult uses it later to choose the message text.
        int remainingAfterStart = recordingManager.isPremiumUser() ? Integer.MAX_VALUE : Math.max(0, 19 - recordingManager.getFreeStartCount());
        // True only for a free user whose next start reaches 15 or more. With 14 used, 14 + 1 = 15
        // sets it; with 13 used it stays false. On success it sends the started text through
        // messageAction instead of a toast.
        boolean nearFreeLimit = !recordingManager.isPremiumUser() && recordingManager.getFreeStartCount() + 1 >= 15;
        // The pending id is set before the refresh, so the refresh already sees it.
        // applyStartResult clears it again when the result arrives.
        pendingStationSetter.set(str);
        refreshAction.run();
        String string2 = context.getString(R.string.recording_preparing);
        string2.getClass();
        showToastAction.show(string2, 0);
        String str5 = "result=scheduled_async remainingAfterStart=" + remainingAfterStart;
        if (!TextUtils.isEmpty(str5)) {
            SystemClock.elapsedRealtime();
        }
        // The request carries the non-null URL, the snapshot's display fields and the trimmed id.
        // The completion callback captures context and recordingManager. The result lambda passes
        // the quota values computed above on to handleStartResult.
        RadioRecordingStartTask.startAsync(scope, recordingManager, new RadioRecordingStartTask.Request(recordingUrl2, snapshot.stationName, snapshot.nowPlayingText, trimmedStationId, snapshot.logoUrl, new RecordingCompletionCallback() {
            @Override
            public void onRecordingCompleted(RecordingInfo item, boolean stopped, String failureReason) {
                item.getClass();
                // If the host is no longer added, the callback returns with no refresh and no
                // feedback.
                if (hostAddedProvider.isAdded()) {
                    refreshAction.run();
                } else {
                    return;
                }
                // A stopped recording gets the saved feedback along with the manager. A
                // non-stopped completion with reason cancelled shows nothing. Any other reason
                // shows a failure toast.
                if (stopped) {
                    String stoppedMessage = context.getString(R.string.recording_stopped);
                    stoppedMessage.getClass();
                    showSavedFeedbackAction.show(stoppedMessage, recordingManager);
                } else if (!PlaybackUtils.objectsEqual(failureReason, "cancelled")) {
                    // Maps a recording failure reason to a user-facing message.
                    String failureMessage;
                    if (!PlaybackUtils.objectsEqual(failureReason, "cancelled") && failureReason != null) {
                        // Reasons are grouped. Empty-output reasons say there is no audio data,
                        // HTTP 401 or 403 wraps the blocked-request text, and the stream-format
                        // reasons say the station may not support recording. Anything else, such
                        // as http_500, is placed raw inside the with-reason text.
                        if (failureReason.equals("zero_bytes") || failureReason.equals("zero_size") || failureReason.equals("no_audio_data")) {
                            failureMessage = context.getString(R.string.recording_start_failed_with_reason, "no audio data");
                        } else if (failureReason.equals("http_401") || failureReason.equals("http_403")) {
                            failureMessage = context.getString(R.string.recording_start_failed_with_reason, context.getString(R.string.recording_station_request_blocked));
                        } else if (failureReason.equals("hls") || failureReason.equals("playlist") || failureReason.equals("invalid_content")) {
                            failureMessage = context.getString(R.string.recording_station_may_not_support);
                        } else {
                            failureMessage = context.getString(R.string.recording_start_failed_with_reason, failureReason);
                        }
                    } else {
                        // A null reason falls back to the plain failure text.
                        failureMessage = context.getString(R.string.recording_start_failed);
                    }
                    failureMessage.getClass();
                    showToastAction.show(failureMessage, 0);
                }
            }
        }), result -> handleStartResult(context, snapshot, remainingAfterStart, nearFreeLimit, pendingStationProvider, pendingStationSetter, hostAddedProvider, refreshAction, showToastAction, messageAction, result));
    }

    /**
     * Adapter for the result lambda; it forwards to INSTANCE so the instance helper does the work.
     */
    private static final void handleStartResult(Context context, RadioNowPlayingSnapshot radioNowPlayingSnapshot, int remainingAfterStart, boolean nearFreeLimit, PendingStationProvider pendingStationProvider, PendingStationSetter pendingStationSetter, HostAddedProvider isFragmentActive, Runnable refreshAction, RecordingToastAction showToastAction, RecordingMessageAction messageAction, RadioRecordingStartTask.Result result) {
        INSTANCE.applyStartResult(context, radioNowPlayingSnapshot, result, remainingAfterStart, nearFreeLimit, pendingStationProvider, pendingStationSetter, isFragmentActive, refreshAction, showToastAction, messageAction);
    }

    /**
     * Turns null into an empty string and otherwise trims through StringUtils.trim, so ids are
     * logged and passed on without surrounding whitespace.
     */
    private final String trimToEmpty(String value) {
        if (value == null) {
            return "";
        }
        return StringUtils.trim(value).toString();
    }

    /**
     * Runs once for each start result. It checks the host first, clears the pending station only
     * if that station still matches, and refreshes. It then picks both the message text and the
     * channel, which is either showToastAction or messageAction.
     */
    private final void applyStartResult(Context context, RadioNowPlayingSnapshot snapshot, RadioRecordingStartTask.Result result, int remainingAfterStart, boolean nearFreeLimit, PendingStationProvider getPendingStartStationId, PendingStationSetter setPendingStartStationId, HostAddedProvider isFragmentActive, Runnable refreshAction, RecordingToastAction showToastAction, RecordingMessageAction messageAction) {
        String stationIdProperty = snapshot.station.getStationIdProperty();
        String stationId = trimToEmpty(stationIdProperty);
        String str3 = "stationId=" + stationId + " started=" + result.getStarted();
        if (!TextUtils.isEmpty(str3)) {
            SystemClock.elapsedRealtime();
        }
        if (!isFragmentActive.isAdded()) {
            String str4 = "result=fragment_not_added";
            if (!TextUtils.isEmpty(str4)) {
                SystemClock.elapsedRealtime();
                return;
            }
            return;
        }
        // The comparison uses the untrimmed property, just as start stored it. If a different
        // pending id has been set since, it is left in place.
        if (TextUtils.equals(getPendingStartStationId.get(), stationIdProperty)) {
            setPendingStartStationId.set(null);
        }
        refreshAction.run();
        if (result.getStarted()) {
            boolean premium = DeviceChecker.isPremium(context);
            String startedMessage;
            if (premium) {
                startedMessage = context.getString(R.string.recording_started);
                startedMessage.getClass();
            } else if (remainingAfterStart > 5) {
                startedMessage = context.getString(R.string.recording_started);
                startedMessage.getClass();
            } else {
                String durationLimitMessage = context.getString(R.string.recording_radio_free_duration_limit);
                durationLimitMessage.getClass();
                String str5 = context.getResources().getQuantityString(R.plurals.recording_radio_remaining, remainingAfterStart, Integer.valueOf(remainingAfterStart));
                str5.getClass();
                startedMessage = str5 + "\n" + durationLimitMessage;
            }
            // Premium users always get a toast. A free user with nearFreeLimit set, for example
            // one with 14 starts used, gets the text through messageAction instead.
            if (premium) {
                showToastAction.show(startedMessage, 0);
            } else if (nearFreeLimit) {
                messageAction.show(startedMessage);
            } else {
                showToastAction.show(startedMessage, 0);
            }
        } else {
            String failureReason = result.getFailureReason();
            context.getClass();
            String failureMessage;
            // Known start-failure codes map to fixed strings. An unknown code is placed inside the
            // with-reason text, and a null reason gets the plain failure text.
            if (failureReason == null) {
                failureMessage = context.getString(R.string.recording_start_failed);
            } else if (failureReason.equals("radio_hls_recent_failure")) {
                failureMessage = context.getString(R.string.recording_station_may_not_support);
            } else if (failureReason.equals("stream_resolution_candidates_empty") || failureReason.equals("invalid_url") || failureReason.equals("mkdir_failed")) {
                failureMessage = context.getString(R.string.recording_not_available);
            } else if (failureReason.equals("free_limit")) {
                failureMessage = context.getString(R.string.recording_free_limit_reached);
            } else if (failureReason.equals("duplicate")) {
                failureMessage = context.getString(R.string.recording_already_saved);
            } else if (failureReason.equals("already_active")) {
                failureMessage = context.getString(R.string.recording_already_active_message);
            } else {
                failureMessage = context.getString(R.string.recording_start_failed_with_reason, failureReason);
            }
            failureMessage.getClass();
            // Only free_limit goes through messageAction; every other failure, null included, is
            // shown as a toast.
            if (PlaybackUtils.objectsEqual(result.getFailureReason(), "free_limit")) {
                messageAction.show(failureMessage);
            } else {
                showToastAction.show(failureMessage, 0);
            }
        }
        String str6 = "started=" + result.getStarted() + " failure=" + trimToEmpty(result.getFailureReason());
        if (!TextUtils.isEmpty(str6)) {
            SystemClock.elapsedRealtime();
        }
    }

    /**
     * When this returns false, both the result path and the completion callback stop before
     * showing anything.
     */
    public interface HostAddedProvider {
        boolean isAdded();
    }

    /**
     * Returns the station id currently marked as pending; applyStartResult compares it with the
     * snapshot's raw id.
     */
    public interface PendingStationProvider {
        String get();
    }

    /**
     * Called with the raw station id by start, and with null by applyStartResult once the matching
     * result arrives.
     */
    public interface PendingStationSetter {
        void set(String stationId);
    }

    public interface RecordingMessageAction {
        void show(CharSequence message);
    }

    /**
     * Receives the stopped text together with the RecordingManager that was used for this start.
     */
    public interface RecordingSavedFeedbackAction {
        void show(CharSequence toastMessage, RecordingManager recordingManager);
    }

    /**
     * Every call in this class passes 0 as the duration.
     */
    public interface RecordingToastAction {
        void show(CharSequence message, int duration);
    }
}
