/*
 * Posts one dismiss Runnable to a Handler three times, at 180, 520 and 1000 ms after schedule() is
 * called.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.os.Handler;

public final class RadioNowPlayingPodcastDismissScheduler {

    private final Handler handler;
    private final Runnable dismissAction;

    public RadioNowPlayingPodcastDismissScheduler(final Handler handler, final Runnable dismissAction) {
        this.handler = handler;
        this.dismissAction = dismissAction;
    }

    public final void cancel() {
        RadioNowPlayingPodcastDismissScheduler.this.handler.removeCallbacks(dismissAction);
    }

    public final void schedule() {
        // removeCallbacks drops every pending post of this Runnable, so calling schedule()
        // repeatedly restarts the three-step sequence instead of stacking extra posts.
        cancel();
        handler.postDelayed(dismissAction,  180L);
        handler.postDelayed(dismissAction, 520L);
        handler.postDelayed(dismissAction, 1000L);
    }
}
