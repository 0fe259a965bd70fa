/*
 * Schedules the station refresh to run twice on the dialog's view after it opens, once on a later
 * turn of the view's message queue and once 450 ms later. Each pass is an AndroidAutoSearchTask
 * whose constructor arguments mirror refreshAfterDelay's parameters; refreshAfterDelay runs the
 * refresh for the station id and then the afterDelay callback.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import unnamed.AndroidAutoSearchTask;

public final class RadioNowPlayingDialogPostRefreshScheduler {

    public static final RadioNowPlayingDialogPostRefreshScheduler INSTANCE =
            new RadioNowPlayingDialogPostRefreshScheduler();

    private RadioNowPlayingDialogPostRefreshScheduler() {
    }

    public static final void schedule(View view,
                               String stationId,
                               RadioStationArtworkRefreshAction refreshAction,
                               Runnable afterDelay) {
        // Null becomes an empty string, so both passes receive a non-null id.
        if (stationId == null) {
            stationId = "";
        }
        INSTANCE.schedulePass(view, stationId, 0L, refreshAction, afterDelay);
        INSTANCE.schedulePass(view, stationId, 450L, refreshAction, afterDelay);
    }

    private final void schedulePass(View view,
                                    String stationId,
                                    long delayMs,
                                    RadioStationArtworkRefreshAction refreshAction,
                                    Runnable afterDelay
    ) {
        AndroidAutoSearchTask task =
                new AndroidAutoSearchTask(delayMs, refreshAction, stationId, afterDelay);

        // A zero delay uses post, which still queues the task for a later turn rather than running
        // it during this call.
        if (delayMs == 0L) {
            view.post(task);
        } else {
            view.postDelayed(task, delayMs);
        }
    }

    public static void refreshAfterDelay(long delayMs, RadioStationArtworkRefreshAction refreshAction, String stationId, Runnable afterDelay) {
        String result = "delayMs=" + delayMs;
        SystemClock.elapsedRealtime();
        TextUtils.isEmpty(result);
        // afterDelay runs only after the refresh call has returned.
        refreshAction.refresh(stationId);
        afterDelay.run();
        String result2 = "delayMs=" + delayMs;
        SystemClock.elapsedRealtime();
        TextUtils.isEmpty(result2);
    }
}
