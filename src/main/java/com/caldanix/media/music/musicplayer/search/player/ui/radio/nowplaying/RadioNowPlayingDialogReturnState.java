/*
 * One-shot flag, set when the dialog is shown and read at dismiss time.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

public final class RadioNowPlayingDialogReturnState {
    private boolean showInterstitialOnDismiss;

    public final void markDialogShown() {
        showInterstitialOnDismiss = true;
    }

    public final void clearInterstitialOnDismiss() {
        showInterstitialOnDismiss = false;
    }

    /**
     * Read-and-clear: after one true result, later calls return false until markDialogShown runs
     * again.
     */
    public final boolean consumeInterstitialOnDismiss() {
        boolean shouldShow = showInterstitialOnDismiss;
        showInterstitialOnDismiss = false;
        return shouldShow;
    }
}
