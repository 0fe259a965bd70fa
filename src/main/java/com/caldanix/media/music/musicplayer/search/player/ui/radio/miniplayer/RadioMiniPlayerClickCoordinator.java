/*
 * Sends a mini player click to the first handler that accepts it: recording details, then podcast
 * now-playing, then an extra fallback, then a general fallback. The first two steps act only on
 * the large player, so on other players control goes straight to onExtraFallback. The general
 * fallback runs only when that supplier returns false.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import android.content.Context;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioRecordingItemAction;
import com.privelor.jukebox.RadioPlaybackService;

import java.util.function.BooleanSupplier;

import unnamed.RecordingInfo;

public final class RadioMiniPlayerClickCoordinator {
    public static final RadioMiniPlayerClickCoordinator INSTANCE = new RadioMiniPlayerClickCoordinator();

    private RadioMiniPlayerClickCoordinator() {
    }

    public static final void handle(boolean isLargePlayer, Context context, RadioPlaybackService service, RadioRecordingItemAction openRecordingDetails, Runnable onPodcastFallback, Runnable onPodcastOpenedAfterShowRequest, BooleanSupplier onExtraFallback, Runnable onGeneralFallback) {
        if (openRecordingDetailsIfNeeded(isLargePlayer, context, service, openRecordingDetails)) {
            return;
        }
        if (openPodcastDetailsIfNeeded(isLargePlayer, service, onPodcastFallback, onPodcastOpenedAfterShowRequest)) {
            return;
        } else if (!onExtraFallback.getAsBoolean()) {
            onGeneralFallback.run();
        }
    }

    public static final boolean openPodcastDetailsIfNeeded(boolean isLargePlayer, RadioPlaybackService service, Runnable onPodcastFallback, Runnable onPodcastOpenedAfterShowRequest) {
        // Runs the fallback before the after-show-request callback. Returning true stops handle
        // from trying any later step.
        if (isLargePlayer && RadioMiniPlayerClickTargetResolver.shouldOpenPodcastNowPlaying(service)) {
            onPodcastFallback.run();
            onPodcastOpenedAfterShowRequest.run();
            return true;
        }
        return false;
    }

    public static final boolean openRecordingDetailsIfNeeded(boolean isLargePlayer, Context context, RadioPlaybackService service, RadioRecordingItemAction openRecordingDetails) {
        // A null context skips the lookup and reports the click as not handled, and so does a
        // station with no recording.
        if (isLargePlayer && context != null) {
            RecordingInfo recordingItem = RadioMiniPlayerClickTargetResolver.findRecordingItem(context, service);
            if (recordingItem != null) {
                openRecordingDetails.run(recordingItem);
                return true;
            }
        }
        return false;
    }
}
