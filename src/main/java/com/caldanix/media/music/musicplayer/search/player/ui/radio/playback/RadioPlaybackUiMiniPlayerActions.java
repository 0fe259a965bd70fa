/*
 * Pairs the chrome and station action groups for the mini player. The controller's station
 * selection handler pulls both out once per call and passes their members to the coordinator. Both
 * parts must be non-null.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import java.util.Objects;

public final class RadioPlaybackUiMiniPlayerActions {
    private final RadioPlaybackUiMiniPlayerChromeActions chrome;
    private final RadioPlaybackUiMiniPlayerStationActions station;

    public RadioPlaybackUiMiniPlayerActions(
            RadioPlaybackUiMiniPlayerChromeActions chrome,
            RadioPlaybackUiMiniPlayerStationActions station) {
        this.chrome = Objects.requireNonNull(chrome);
        this.station = Objects.requireNonNull(station);
    }

    public RadioPlaybackUiMiniPlayerChromeActions getChrome() {
        return chrome;
    }

    public RadioPlaybackUiMiniPlayerStationActions getStation() {
        return station;
    }
}
