/*
 * Splits mini-player callbacks into a chrome bundle and a transport bundle and returns each
 * unchanged.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

/** Mini-player action contract for Radio views. */
public final class RadioViewMiniPlayerActions {
    private final RadioViewMiniPlayerChromeActions chrome;
    private final RadioViewMiniPlayerTransportActions transport;

    public RadioViewMiniPlayerActions(RadioViewMiniPlayerChromeActions chrome, RadioViewMiniPlayerTransportActions transport) {
        this.chrome = chrome;
        this.transport = transport;
    }

    public final RadioViewMiniPlayerChromeActions getChrome() {
        return this.chrome;
    }

    public final RadioViewMiniPlayerTransportActions getTransport() {
        return this.transport;
    }
}
