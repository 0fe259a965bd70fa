/*
 * Performs a single retry step: while the request coordinator's retry count is below the limit, it
 * posts consume again after the delay; otherwise it runs clearRequest and then the optional
 * fallback.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import android.os.Handler;

public final class RadioSharedNowPlayingRetryScheduler {
    public static final RadioSharedNowPlayingRetryScheduler INSTANCE = new RadioSharedNowPlayingRetryScheduler();

    private RadioSharedNowPlayingRetryScheduler() {
    }

    public static final void retryOrClear(
            Handler handler,
            Runnable consume,
            Runnable clearRequest,
            Runnable fallback
    ) {
        if (RadioSharedNowPlayingRequestCoordinator.retryIfBelow(RadioSharedNowPlayingRetryPolicy.MAX_DIALOG_OPEN_RETRIES)) {
            handler.postDelayed(consume, RadioSharedNowPlayingRetryPolicy.DIALOG_OPEN_RETRY_DELAY_MS);
            return;
        }
        // clearRequest runs before fallback, so with the coordinator's clear the fallback runs
        // with no request pending.
        clearRequest.run();
        if (fallback != null) {
            fallback.run();
        }
    }
}
