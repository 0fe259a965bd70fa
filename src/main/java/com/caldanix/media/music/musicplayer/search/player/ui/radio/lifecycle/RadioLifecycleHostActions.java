/*
 * Holds three host-level lifecycle callbacks as Runnables: registering the now-playing request
 * host, enabling the options menu, and consuming a shared now-playing dialog request. The holder
 * only stores these callbacks and hands them out. Nothing here runs them or fixes their order, so
 * callers decide when each one fires.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

public final class RadioLifecycleHostActions {
    private final Runnable registerNowPlayingRequestHost;
    private final Runnable enableOptionsMenu;
    private final Runnable consumeSharedNowPlayingDialogRequest;

    public RadioLifecycleHostActions(
            Runnable registerNowPlayingRequestHost,
            Runnable enableOptionsMenu,
            Runnable consumeSharedNowPlayingDialogRequest
    ) {
        // Each callback must be non-null, so callers can run a getter's result without a null
        // check.
        if (registerNowPlayingRequestHost == null) throw new NullPointerException("registerNowPlayingRequestHost");
        if (enableOptionsMenu == null) throw new NullPointerException("enableOptionsMenu");
        if (consumeSharedNowPlayingDialogRequest == null) throw new NullPointerException("consumeSharedNowPlayingDialogRequest");
        this.registerNowPlayingRequestHost = registerNowPlayingRequestHost;
        this.enableOptionsMenu = enableOptionsMenu;
        this.consumeSharedNowPlayingDialogRequest = consumeSharedNowPlayingDialogRequest;
    }

    public Runnable getConsumeSharedNowPlayingDialogRequest() { return consumeSharedNowPlayingDialogRequest; }

    public Runnable getEnableOptionsMenu() { return enableOptionsMenu; }

    public Runnable getRegisterNowPlayingRequestHost() { return registerNowPlayingRequestHost; }
}
