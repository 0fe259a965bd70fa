/*
 * Runs a callback at once, then posts it to the root view's queue for the next loop pass and again
 * after 120 ms and 320 ms, so it runs again after later layout passes.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import android.view.View;

/**
 * Repeats content padding refreshes and overlay inset notifications after
 * layout.
 */
public final class RadioBottomInsetRefreshScheduler {

    public static final RadioBottomInsetRefreshScheduler INSTANCE = new RadioBottomInsetRefreshScheduler();

    private RadioBottomInsetRefreshScheduler() {}

    public static final void scheduleContentPaddingRefresh(View rootView, Runnable applyPadding) {
        applyPadding.run();
        // Padding is applied once even with no root view; only the three retries need the view.
        if (rootView == null) return;
        rootView.post(applyPadding);
        rootView.postDelayed(applyPadding, 120L);
        rootView.postDelayed(applyPadding, 320L);
    }

    public static final void scheduleOverlayInsetNotifications(View rootView, Runnable notify) {
        // Unlike the padding path, a null root view skips the notification entirely, including the
        // immediate call.
        if (rootView == null) return;
        notify.run();
        rootView.post(notify);
        rootView.postDelayed(notify, 120L);
        rootView.postDelayed(notify, 320L);
    }
}
