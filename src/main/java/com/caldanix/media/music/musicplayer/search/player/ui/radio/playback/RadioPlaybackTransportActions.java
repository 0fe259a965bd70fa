/*
 * Groups the transport's state, UI and audio action holders behind one immutable object, so a
 * single reference can be passed where all three are needed. Each part must be non-null at
 * construction, and its getter returns that same instance.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import java.util.Objects;

public final class RadioPlaybackTransportActions {
    private final RadioPlaybackTransportStateActions state;
    private final RadioPlaybackTransportUiActions ui;
    private final RadioPlaybackTransportAudioActions audio;

    public RadioPlaybackTransportActions(
            RadioPlaybackTransportStateActions state,
            RadioPlaybackTransportUiActions ui,
            RadioPlaybackTransportAudioActions audio) {
        this.state = Objects.requireNonNull(state);
        this.ui = Objects.requireNonNull(ui);
        this.audio = Objects.requireNonNull(audio);
    }

    public RadioPlaybackTransportStateActions getState() {
        return state;
    }

    public RadioPlaybackTransportUiActions getUi() {
        return ui;
    }

    public RadioPlaybackTransportAudioActions getAudio() {
        return audio;
    }
}
